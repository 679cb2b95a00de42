/*
 * Turns raw sum rows from the database into one entry per month or per year, each carrying
 * separate income and outlay totals plus that period's start and end time. Rows are matched to
 * periods by their subscript text. Only types 0 (outlay) and 1 (income) are used; other types are
 * skipped.
 */
package com.lanrimex.hab.ui.chart.dialog;

import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.utils.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 转换器，用于将从数据库获取到的原始概要数据转换为可用数据
 */
public class Converter {
    /**
     * 转换月份数据
     */
    public static List<SumAmountWithTypeEntry> convertMonth(int year, List<SumAmountEntry> res) {
        // LinkedHashMap keeps insertion order, so the result always lists months 1 to 12 in order.
        Map<String, SumAmountWithTypeEntry> map = new LinkedHashMap<String, SumAmountWithTypeEntry>();

        // 生产map,默认均为0
        for (int i = 1; i <= 12; i++) {
            // Each of the 12 months gets a zero-total entry first, so months with no rows still
            // appear, showing 0 income and 0 outlay.
            SumAmountWithTypeEntry td = new SumAmountWithTypeEntry();
            td.subscript = String.valueOf(i);
            td.incomeSumAmount = BigDecimal.ZERO;
            td.outlaySumAmount = BigDecimal.ZERO;
            td.startTime = DateUtils.getMonthStart(year, i);
            td.endTime = DateUtils.getMonthEnd(year, i);
            map.put(td.subscript, td);
        }

        for (int i = 0; i < res.size(); i++) {
            if (res.get(i).type == 0 || res.get(i).type == 1) {
                // Parsing and reprinting strips leading zeros ("03" becomes "3") so the subscript
                // matches the map keys. A non-numeric or null subscript makes Integer.valueOf
                // throw.
                res.get(i).subscript = String.valueOf(Integer.valueOf(res.get(i).subscript));
                if (res.get(i).type == 0) {
                    SumAmountWithTypeEntry tem = map.get(res.get(i).subscript);
                    // A subscript outside 1–12 finds no entry, so requireNonNull throws. A later
                    // row for the same month and type overwrites an earlier one.
                    Objects.requireNonNull(tem).outlaySumAmount = res.get(i).sumAmount;
                } else {
                    SumAmountWithTypeEntry tem = map.get(res.get(i).subscript);
                    Objects.requireNonNull(tem).incomeSumAmount = res.get(i).sumAmount;
                }
            }
        }

        return new ArrayList<SumAmountWithTypeEntry>(map.values());
    }

    /**
     * 转换年份数据
     */
    public static List<SumAmountWithTypeEntry> convertYear(List<SumAmountEntry> res) {
        // Only years that appear in the rows get an entry; no empty years are filled in.
        Map<String, SumAmountWithTypeEntry> map = new LinkedHashMap<String, SumAmountWithTypeEntry>();

        // Walking the rows from last to first makes the map's insertion order the reverse of the
        // query order. If the rows come oldest first, for example, the newest year ends up first.
        for (int i = res.size() - 1; i >= 0; i--) {
            if (res.get(i).type == 0 || res.get(i).type == 1) {
                if (!map.containsKey(res.get(i).subscript)) {
                    SumAmountWithTypeEntry td = new SumAmountWithTypeEntry();
                    // A row with a null subscript is skipped before anything is stored, because it
                    // could not be parsed into a year.
                    if (res.get(i).subscript == null) {
                        continue;
                    }
                    td.subscript = res.get(i).subscript;
                    td.incomeSumAmount = BigDecimal.ZERO;
                    td.outlaySumAmount = BigDecimal.ZERO;
                    td.startTime = DateUtils.getYearStart(Integer.valueOf(res.get(i).subscript));
                    td.endTime = DateUtils.getYearEnd(Integer.valueOf(res.get(i).subscript));
                    map.put(res.get(i).subscript, td);
                }

                if (res.get(i).type == 0) {
                    SumAmountWithTypeEntry tem = map.get(res.get(i).subscript);
                    // The entry was created above if missing, so it is present here. The row's
                    // total replaces the zero default for that year and type.
                    Objects.requireNonNull(tem).outlaySumAmount = res.get(i).sumAmount;
                } else {
                    SumAmountWithTypeEntry tem = map.get(res.get(i).subscript);
                    Objects.requireNonNull(tem).incomeSumAmount = res.get(i).sumAmount;
                }
            }
        }

        return new ArrayList<SumAmountWithTypeEntry>(map.values());
    }
}
