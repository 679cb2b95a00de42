// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.utils.Utils;

/**
 * Handles taps only: a press released within 8dp of where it went down highlights the value under
 * the finger, or clears the highlight when there is none. Drags and pinches are ignored.
 */
public abstract class ChartTouchListener<T extends Chart<?>> implements View.OnTouchListener {

    protected T mChart;

    private float mTouchStartX;
    private float mTouchStartY;

    public ChartTouchListener(T chart) {
        this.mChart = chart;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mChart.isHighlightPerTapEnabled()
                        && Math.hypot(event.getX() - mTouchStartX, event.getY() - mTouchStartY) < Utils.convertDpToPixel(8f)) {
                    mChart.highlightValue(mChart.getHighlightByTouchPoint(event.getX(), event.getY()), true);
                }
                break;
        }
        return true;
    }
}
