// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws each data set as straight segments between its entries, in the set's first colour.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void drawChart(Canvas canvas) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        // Fixed width; the library uses each set's line width and also draws entry circles.
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1.5f));
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(xPixel(e.getX()), yPixel(e.getY()));
                } else {
                    path.lineTo(xPixel(e.getX()), yPixel(e.getY()));
                }
            }
            mRenderPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mRenderPaint);
        }
    }
}
