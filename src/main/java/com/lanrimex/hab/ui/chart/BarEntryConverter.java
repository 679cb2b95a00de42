/*
 * Turns a month's per-day sums into bar chart entries whose x value is the day of the month.
 */
package com.lanrimex.hab.ui.chart;

import com.github.mikephil.charting.data.BarEntry;
import com.lanrimex.hab.database.entry.SumAmountEntry;

import java.util.ArrayList;
import java.util.List;

class BarEntryConverter {
    /**
     * Walks days 1 to dayCount. For each day it adds an entry for every sum whose subscript equals
     * that day, then a zero-height entry at the same x. A null or empty list returns an empty
     * list, and sums for days outside 1 to dayCount produce no entry.
     */
    public static List<BarEntry> getBarEntryList(int dayCount, List<SumAmountEntry> daySumMoneyBeans) {
        List<BarEntry> barEntryList = new ArrayList<>();
        if (daySumMoneyBeans != null && daySumMoneyBeans.size() > 0) {
            for (int i = 0; i < dayCount; i++) {
                for (int j = 0; j < daySumMoneyBeans.size(); j++) {
                    if (i + 1 == Integer.valueOf(daySumMoneyBeans.get(j).subscript)) {
                        barEntryList.add(new BarEntry(i + 1, daySumMoneyBeans.get(j).sumAmount.floatValue()));
                    }
                }
                barEntryList.add(new BarEntry(i + 1, 0.0f));
            }
        }
        return barEntryList;
    }
}
