/*
 * Formats pie chart values. When the chart passed to the constructor shows percent values, slices
 * under 6 percent get no label and the rest read as value, percent sign and entry label. Otherwise
 * the raw value is shown without a sign. Built with the no-argument constructor, pieChart stays
 * null and the raw path is always taken.
 */
package com.lanrimex.hab.utils.bingdings;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 百分比格式化器，过小的扇区不显示标签
 */
public class FilterPercentFormatter extends ValueFormatter {

    public DecimalFormat mFormat;

    private PieChart pieChart;

    public FilterPercentFormatter() {
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            // Converted to percent
            if (new BigDecimal(value).setScale(1, RoundingMode.HALF_EVEN).floatValue() < 6) {
                // Reached when the value, rounded to one decimal half-even, is under 6: 5.94
                // becomes 5.9 and gets no label, while 5.96 becomes 6.0 and shows as 6.0 %
                // followed by the entry label.
                return "";
            } else {
                return getFormattedValue(value) + pieEntry.getLabel();
            }
        } else {
            // raw value, skip percent sign
            return mFormat.format(value);
        }
    }

    public FilterPercentFormatter(PieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }
}
