// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * Pie in the middle of the content rectangle: mRenderer draws the slices, then the hole and the
 * centre text are drawn, then mRenderer draws the values. Angles are in degrees, clockwise from
 * three o'clock plus the rotation angle. A tap on a slice highlights it. Transparent circle, touch
 * rotation and entry label styling are accepted and ignored.
 */
public class PieChart extends Chart<PieData> {

    protected PieChartRenderer mRenderer;

    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private final TextPaint mCenterTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private float mRotationAngle = 270f;
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mChartTouchListener = new ChartTouchListener<PieChart>(this) {
        };
    }

    /**
     * Recomputes the slice angles from the data.
     */
    @Override
    public void notifyDataSetChanged() {
        int count = mData == null ? 0 : mData.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = count == 0 ? 0f : mData.getYValueSum();
        int k = 0;
        for (int s = 0; s < (mData == null ? 0 : mData.getDataSetCount()); s++) {
            IPieDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++, k++) {
                mDrawAngles[k] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
                mAbsoluteAngles[k] = (k == 0 ? 0f : mAbsoluteAngles[k - 1]) + mDrawAngles[k];
            }
        }
    }

    /**
     * Sweep of each slice, in entry order across all data sets.
     */
    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    /**
     * End angle of each slice, measured from the rotation angle.
     */
    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    public MPPointF getCenterCircleBox() {
        RectF r = mViewPortHandler.getContentRect();
        return new MPPointF(r.centerX(), r.centerY());
    }

    public float getRadius() {
        RectF r = mViewPortHandler.getContentRect();
        // Unlike the library, the radius is not reduced by the data set's selection shift.
        return Math.max(0f, Math.min(r.width(), r.height()) / 2f);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /**
     * @param percent hole radius in percent of the pie radius
     */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /**
     * @param sizeDp in dp
     */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    /**
     * The slice under the pixel (its entry index as x), or null outside the pie or when the first
     * data set has highlighting off.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        MPPointF c = getCenterCircleBox();
        if (mData == null || Math.hypot(x - c.x, y - c.y) > getRadius() || !mData.getDataSetByIndex(0).isHighlightEnabled()) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - c.y, x - c.x)) - mRotationAngle;
        angle = (angle % 360f + 360f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length && i < mData.getDataSetByIndex(0).getEntryCount(); i++) {
            if (angle < mAbsoluteAngles[i]) {
                return new Highlight(i, mData.getDataSetByIndex(0).getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    /**
     * The middle of the slice on the pie's edge.
     */
    @Override
    protected float[] getMarkerPosition(Highlight high) {
        MPPointF c = getCenterCircleBox();
        int i = (int) high.getX();
        double angle = Math.toRadians(mRotationAngle + mAbsoluteAngles[i] - mDrawAngles[i] / 2f);
        // The library places the marker further in, halfway across the ring between hole and edge
        // when the hole is drawn.
        return new float[]{c.x + getRadius() * (float) Math.cos(angle), c.y + getRadius() * (float) Math.sin(angle)};
    }

    @Override
    void drawChart(Canvas canvas) {
        mRenderer.drawData(canvas);
        MPPointF c = getCenterCircleBox();
        float holeRadius = mDrawHole ? getRadius() * mHoleRadiusPercent / 100f : getRadius();
        if (mDrawHole) {
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(c.x, c.y, holeRadius, mRenderPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0 && holeRadius >= 1f) {
            StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, (int) (holeRadius * 2f),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            int saveId = canvas.save();
            canvas.translate(c.x - holeRadius, c.y - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(saveId);
        }
        mRenderer.drawValues(canvas);
    }
}
