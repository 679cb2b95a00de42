// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a filled bar from 0 to its value, in the entry's colour. Shadows and value
 * texts are not drawn.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    @Override
    void drawChart(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Highlighted bars get no overlay here; the library shades them in the set's highlight
        // colour.
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mRenderPaint.setColor(set.getColor(i));
                float top = yPixel(Math.max(e.getY(), 0f));
                float bottom = yPixel(Math.min(e.getY(), 0f));
                canvas.drawRect(xPixel(e.getX() - half), top, xPixel(e.getX() + half), bottom, mRenderPaint);
            }
        }
    }
}
