/*
 * Holds outlay and income totals for the range from startTime to endTime, and derives labels, day
 * counts and a daily average from that range. A range longer than 31 days is shown as a year and a
 * shorter one as a month. getSubscriptStr, getFullSubscriptStr and isYear all use that same test.
 * Most methods read startTime, and the day-based ones also read endTime, so both must be set
 * before they are called.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.Ignore;

import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

public class SumAmountWithTypeEntry implements Serializable {
    public BigDecimal outlaySumAmount;
    public BigDecimal incomeSumAmount;
    public boolean selected;

    @Ignore
    public String subscript; //12月 or 2019
    @Ignore
    public List<RecordWithClassificationEntry> records;
    @Ignore
    public Date startTime;
    @Ignore
    public Date endTime;
    @Ignore
    public boolean isCustom; //是否是自定义的日期
    @Ignore
    public int startDay = 1; //从第几日开始算账

    /**
     * 获取月份
     */
    public int getMonth() {
        // The month comes from formatting startTime with the month pattern and parsing the result
        // back as an integer.
        return Integer.valueOf(DateUtils.date2String(startTime, DateUtils.TIME_FORMAT_MONTH));
    }

    /**
     * 获取月份字符串显示
     */
    public String getSubscriptStr() {

        if (isCustom) {
            return "自定义";
        }

        // For example, a 365-day range yields the year label, while a 30-day range yields the
        // month label of startTime.
        if (getDays() > 31) {
            return DateUtils.getYearStr(getYear());

        } else {
            return DateUtils.getMonthStr(getYear(), getMonth());
        }
    }

    /**
     * 获取完整的月份字符串显示
     */
    public String getFullSubscriptStr() {

        if (isCustom) {
            return "自定义";
        }

        if (getDays() > 31) {
            return DateUtils.getYearStr(getYear());

        } else {
            return DateUtils.getYearStr(getYear()) + DateUtils.getMonthStr(getYear(), getMonth());
        }
    }

    /**
     * 获取区间的天数
     */
    public int getDays() {
        return DateUtils.diffDays(startTime, endTime);
    }

    /**
     * 获取经过的天数，当前时间在区间内时为现在减去开始时间，否则和 getDays 结果相同
     */
    public int getElapsedDays() {

        Date date = new Date();

        //当前时间在区间内 直接使用当前时间
        if (date.getTime() > startTime.getTime() && date.getTime() < endTime.getTime()) {
            return DateUtils.diffDays(startTime, date);
        }

        return getDays();
    }

    /**
     * 获取年
     */
    public int getYear() {
        return Integer.valueOf(DateUtils.date2String(startTime, DateUtils.TIME_FORMAT_YEAR));
    }

    /**
     * 获取年字符串
     */
    public String getYearStr() {
        return String.valueOf(getYear());
    }

    /**
     * 是否是年显示
     */
    public boolean isYear() {

        return getDays() > 31;
    }

    public String getTimeInterval() {

        return "" + DateUtils.date2String(startTime, DateUtils.YEAR_MONTH_DAY_FORMAT_DOT)
                + " ~ " + DateUtils.date2String(endTime, DateUtils.YEAR_MONTH_DAY_FORMAT_DOT);
    }

    /**
     * 获取平均日支出
     */
    public BigDecimal getAvgDailyOutlayAmount() {
        // A zero or negative outlay gives 0 without dividing.
        if (outlaySumAmount.compareTo(new BigDecimal(0)) > 0) {
            // Rounds to two decimals with banker's rounding, so 100 over 3 elapsed days gives
            // 33.33. Zero elapsed days makes divide throw ArithmeticException.
            return outlaySumAmount.divide(new BigDecimal(getElapsedDays()), 2, RoundingMode.HALF_EVEN);
        }

        return new BigDecimal(0);
    }

    public boolean isEmpty() {
        return Utils.compareToZero(outlaySumAmount) == 0 && Utils.compareToZero(incomeSumAmount) == 0;
    }
}
