/*
 * Holds one chart point: a subscript, type and summed amount read by Room, plus a date range and a
 * proportion. isMonth classifies the point by the length of that range.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.ColumnInfo;

import com.lanrimex.hab.utils.DateUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TimeChartEntry implements Serializable {

    @ColumnInfo(name = "subscript")
    public String subscript;

    @ColumnInfo(name = "type")
    public int type;

    @ColumnInfo(name = "sum_amount")
    public BigDecimal sumAmount;

    public Date startTime;
    public Date endTime;

    public float proportion;

    /**
     * 获取区间的天数
     */
    public int getDays() {
        return DateUtils.diffDays(startTime, endTime);
    }

    public boolean isMonth() {
        getDays();
        // Any range longer than one day counts as month-level: a 30-day range gives true and a
        // single day gives false.
        return getDays() > 1;
    }
}
