package com.lanrimex.hab.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * PieChart drawn with CustomPieChartRenderer, whose value labels sit at the view edges on leader
 * lines.
 */
public class CustomPieChart extends PieChart {

    public CustomPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        // This must run after super.init(), so it replaces the default renderer instead of being
        // overwritten by it.
        mRenderer = new CustomPieChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
