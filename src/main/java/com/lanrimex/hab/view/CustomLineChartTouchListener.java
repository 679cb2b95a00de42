/*
 * Routes taps on a chart's marker view to the marker instead of the chart. When the chart's marker
 * is a CustomMarketView, a down event inside the rectangle where the marker was last drawn is
 * consumed and remembered in mHandlerByMarkerView. The matching up event is then consumed as well
 * and may click the marker. All other events, and all events when the marker is another type, go
 * to the stock chart handling.
 */
package com.lanrimex.hab.view;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

public class CustomLineChartTouchListener extends BarLineChartTouchListener {

    /**
     * Set on each down event and read on the following up event; it keeps its value until the next
     * down.
     */
    private boolean mHandlerByMarkerView = false;

    private float mDownX;
    private float mDownY;

    public CustomLineChartTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart, touchMatrix, dragTriggerDistance);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        IMarker marker = mChart.getMarker();

        if(marker instanceof CustomMarketView) {

            CustomMarketView customMarketView = (CustomMarketView) marker;

            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN: {
                    mDownX = event.getX();
                    mDownY = event.getY();

                    // The hit test counts only while markers are enabled and a value is
                    // highlighted, so that the stored bound belongs to a marker that is currently
                    // shown.
                    if(mHandlerByMarkerView = mChart.isDrawMarkersEnabled() && mChart.valuesToHighlight()
                            && customMarketView.getBound().contains(event.getX(), event.getY())) {
                        return true;
                    }

                    break;
                }

                case MotionEvent.ACTION_UP: {

                    if(mHandlerByMarkerView) {
                        // A tap means at most 5 pixels of travel on each axis. For example, down
                        // at (100, 200) and up at (104, 197) clicks, while an up at (106, 200) is
                        // still consumed but does not click.
                        if(Math.abs(mDownX - event.getX()) <= 5 && Math.abs(mDownY - event.getY()) <= 5) {
                            customMarketView.performClick();
                        }
                        return true;
                    }

                    break;
                }
            }

        }


        return super.onTouch(v, event);
    }

}
