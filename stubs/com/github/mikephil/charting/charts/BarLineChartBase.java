// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;

/**
 * Chart with x/y axes. All data is always visible: x runs from the x axis minimum to its maximum
 * (by default the data's range widened by 0.5 on each side), y from the left axis minimum (by
 * default the smaller of 0 and the data minimum) to the data maximum. Scrolling and zooming are not
 * supported, so their settings are accepted and ignored.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mChartTouchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), Utils.convertDpToPixel(3f));
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Offsets of the drawing area from the view edges, in pixels; they replace the extra offsets.
     */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Ignored; the library fills the content area with a background colour when enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Ignored here; the library outlines the content area when enabled.
     */
    public void setDrawBorders(boolean enabled) {
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    /**
     * The entry whose x is nearest to the touched pixel, over all highlightable data sets.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight nearest = null;
        float distance = Float.MAX_VALUE;
        for (int s = 0; mData != null && s < mData.getDataSetCount(); s++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; set.isHighlightEnabled() && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Math.abs(xPixel(e.getX()) - x) < distance) {
                    distance = Math.abs(xPixel(e.getX()) - x);
                    nearest = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return nearest;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        return new float[]{xPixel(high.getX()), yPixel(high.getY())};
    }

    float xPixel(float x) {
        float min = Float.isNaN(mXAxis.getAxisMinimum()) ? mData.getXMin() - 0.5f : mXAxis.getAxisMinimum();
        float max = Float.isNaN(mXAxis.getAxisMaximum()) ? mData.getXMax() + 0.5f : mXAxis.getAxisMaximum();
        RectF r = mViewPortHandler.getContentRect();
        return max == min ? r.centerX() : r.left + (x - min) / (max - min) * r.width();
    }

    float yPixel(float y) {
        float min = Float.isNaN(mAxisLeft.getAxisMinimum()) ? Math.min(0f, mData.getYMin()) : mAxisLeft.getAxisMinimum();
        // A maximum set on the left axis is not used here, unlike the library.
        float max = mData.getYMax();
        RectF r = mViewPortHandler.getContentRect();
        return max <= min ? r.bottom : r.bottom - (y - min) / (max - min) * r.height();
    }
}
