// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the slices as filled wedges in the data set colours. Values are not drawn here; subclasses
 * may draw them in drawValues with mValuePaint and mValueLinePaint.
 */
public class PieChartRenderer {

    protected PieChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValueLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Leaves no gap between slices even when a slice space is set, unlike MPAndroidChart.
     */
    public void drawData(Canvas c) {
        MPPointF center = mChart.getCenterCircleBox();
        float r = mChart.getRadius();
        RectF oval = new RectF(center.x - r, center.y - r, center.x + r, center.y + r);
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        int k = 0;
        for (IPieDataSet set : mChart.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount() && k < drawAngles.length; i++, k++) {
                mRenderPaint.setColor(set.getColor(i));
                c.drawArc(oval, mChart.getRotationAngle() + absoluteAngles[k] - drawAngles[k], drawAngles[k], true, mRenderPaint);
            }
        }
    }

    public void drawValues(Canvas c) {
    }

    protected void applyValueTextStyle(IDataSet set) {
        mValuePaint.setTextSize(set.getValueTextSize());
    }

    protected float getSliceSpace(IPieDataSet dataSet) {
        return dataSet.getSliceSpace();
    }
}
