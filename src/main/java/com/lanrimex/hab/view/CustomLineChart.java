package com.lanrimex.hab.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * LineChart whose touches go through CustomLineChartTouchListener, so a tap on a drawn
 * CustomMarketView reaches the marker, and which can draw the marker at the top edge above the
 * highlighted point instead of at the point itself.
 */
public class CustomLineChart extends LineChart {

    private boolean mDrawMarkOnTop;

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        // This must run after super.init(), which installs the default listener that this one
        // replaces. Without it, taps never reach the marker.
        mChartTouchListener = new CustomLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
    }

    public void setDrawMarkOnTop(boolean drawMarkOnTop) {
        mDrawMarkOnTop = drawMarkOnTop;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        float[] pos = super.getMarkerPosition(high);
        if (mDrawMarkOnTop) {
            // Index 1 is the y coordinate, and 0 is the top edge of the view. The x position still
            // follows the highlighted point.
            pos[1] = 0f;
        }
        return pos;
    }
}
