package com.lanrimex.hab.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.a_2;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.r_2;
import com.github.mikephil.charting.renderer.m_2;
import com.github.mikephil.charting.utils.g_2;
import com.github.mikephil.charting.utils.k_2;
import com.github.mikephil.charting.utils.l_2;

import java.util.List;

import t.i_2;

/**
 * Pie renderer that draws each value as a two-segment leader line ending at the left or right view
 * edge, and skips labels that would overlap the previous label on that side.
 */
public class CustomPieChartRenderer extends m_2 {

    private Paint mLineStartPointPaint;

    public CustomPieChartRenderer(PieChart pieChart, a_2 animator, l_2 viewPortHandler) {
        super(pieChart, animator, viewPortHandler);

        mLineStartPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLineStartPointPaint.setColor(Color.WHITE);
        mLineStartPointPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawValues(Canvas c) {
        g_2 center = this.mChart.getCenterCircleBox();
        float radius = this.mChart.getRadius();
        float rotationAngle = this.mChart.getRotationAngle();
        float[] drawAngles = this.mChart.getDrawAngles();
        float[] absoluteAngles = this.mChart.getAbsoluteAngles();
        float phaseX = this.mAnimator.h();
        float phaseY = this.mAnimator.i();
        float holeRadiusPercent = this.mChart.getHoleRadius() / 100.0F;
        // Without a hole, labels sit at 36% of the radius in from the edge; with a hole, they sit
        // halfway across the ring, e.g. radius 100 and hole 50% gives offset 25.
        float labelRadiusOffset = radius / 10.0F * 3.6F;
        if (this.mChart.isDrawHoleEnabled()) {
            labelRadiusOffset = (radius - radius * holeRadiusPercent) / 2.0F;
        }

        float labelRadius = radius - labelRadiusOffset;
        r_2 data = this.mChart.getData();
        List<i_2> dataSets = data.q();
        float yValueSum = data.T();
        boolean drawEntryLabels = this.mChart.isDrawEntryLabelsEnabled();
        c.save();

        float offset = k_2.e(24.0F);

        float elbowMargin = k_2.e(8.0F);
        float lineElbowMargin = k_2.e(12.0F);
        float centerPointRadius = k_2.e(2.0F);
        float centerPointOuterRadius = k_2.e(4.0F);

        int entryIndex = 0;

        for (int j = 0; j < dataSets.size(); ++j) {
            i_2 dataSet = dataSets.get(j);

            boolean drawValues = dataSet.V0();
            if (drawValues || drawEntryLabels) {
                this.applyValueTextStyle(dataSet);
                float lineHeight = k_2.a(this.mValuePaint, "Q") + k_2.e(4.0F);
                com.github.mikephil.charting.formatter.g_2 formatter = dataSet.T();
                int entryCount = dataSet.e1();
                this.mValueLinePaint.setColor(dataSet.a0());
                this.mValueLinePaint.setStrokeWidth(k_2.e(dataSet.e0()));
                float sliceSpace = this.getSliceSpace(dataSet);
                Paint.FontMetrics fontMetrics = this.mValueLinePaint.getFontMetrics();

                // vertical extent of the last label drawn on each side, used to skip overlapping labels
                float lastRTop = 0, lastRBottom = 0;
                float lastLTop = 0, lastLBottom = 0;


                for (int k = 0; k < entryCount; ++k) {
                    PieEntry entry = dataSet.X(k);
                    // Start angle of this slice, taken from the cumulative end angle of the
                    // previous entry across all data sets, scaled by the X animation phase.
                    float xIndex = entryIndex == 0 ? 0.0F : absoluteAngles[entryIndex - 1] * phaseX;
                    float sliceAngle = drawAngles[entryIndex];
                    // Converts the slice gap from a length into degrees at the label radius, so
                    // the line points at the middle of the visible slice.
                    float sliceSpaceMiddleAngle = sliceSpace / (2.0F * labelRadius * 0.017453292F);
                    float angle = rotationAngle + ((xIndex + (sliceAngle - sliceSpaceMiddleAngle) / 2.0F) * phaseY);
                    float value = this.mChart.isUsePercentValuesEnabled() ? entry.T() / yValueSum * 100.0F : entry.T();

                    float cosAngle = (float) Math.cos(angle * 0.017453292F);
                    float sinAngle = (float) Math.sin(angle * 0.017453292F);
                    float sliceXStart = center.c + (radius + elbowMargin) * cosAngle;
                    float sliceYStart = center.d + (radius + elbowMargin) * sinAngle;
                    float sliceXHigh = center.c + (radius + elbowMargin + lineElbowMargin) * cosAngle;
                    float sliceYHigh = center.d + (radius + elbowMargin + lineElbowMargin) * sinAngle;
                    float labelTop = sliceYHigh - lineHeight;

                    float startX;
                    float lastTop, lastBottom;

                    // Angles between 90 and 270 degrees point left of centre, so those labels are
                    // anchored at the left edge and the rest at the right edge.
                    double angleM = angle % 360;
                    boolean left = angleM >= 90 && angleM <= 270;
                    if (left) {
                        startX = offset;
                        mValuePaint.setTextAlign(Paint.Align.LEFT);
                        lastTop = lastLTop;
                        lastBottom = lastLBottom;
                    } else {
                        startX = mViewPortHandler.o() - offset;
                        mValuePaint.setTextAlign(Paint.Align.RIGHT);
                        lastTop = lastRTop;
                        lastBottom = lastRBottom;
                    }

                    // Vertically centres the text between labelTop and the line's elbow height
                    // using the font metrics.
                    float textY = (labelTop + sliceYHigh - fontMetrics.bottom - fontMetrics.top) / 2;

                    // A label is skipped when its top or its elbow height falls inside the range
                    // of the last label drawn on the same side.
                    boolean drawLine = !(left ?
                            (labelTop >= lastTop && labelTop <= lastBottom) || (sliceYHigh >= lastTop && sliceYHigh <= lastBottom) :
                            (labelTop >= lastTop && labelTop <= lastBottom) || (sliceYHigh >= lastTop && sliceYHigh <= lastBottom));

                    if (drawLine) {

                        int valueColor = dataSet.u0(k);
                        // Keeps the slice colour's RGB but forces a low alpha, giving a faint halo
                        // behind the solid start dot.
                        mLineStartPointPaint.setColor((valueColor & 0xFFFFFF) | 0x32000000);
                        c.drawCircle(sliceXStart, sliceYStart, centerPointOuterRadius, mLineStartPointPaint);

                        mLineStartPointPaint.setColor(valueColor);
                        c.drawCircle(sliceXStart, sliceYStart, centerPointRadius, mLineStartPointPaint);

                        mValueLinePaint.setColor(valueColor);
                        c.drawLine(sliceXStart, sliceYStart, sliceXHigh, sliceYHigh, mValueLinePaint);
                        c.drawLine(sliceXHigh, sliceYHigh, startX, sliceYHigh, mValueLinePaint);

                        String entryLabel = "";
                        // Entries past data.r() get no label text, only the formatted value.
                        if(k < data.r()) {
                            entryLabel = entry.f0() != null ? entry.f0() : "";
                        }

                        mValuePaint.setColor(dataSet.a0());
                        c.drawText(entryLabel + " " + formatter.getFormattedValue(value, entry, 0, mViewPortHandler), startX , textY, this.mValuePaint);

                        if (left) {
                            lastTop = labelTop;
                            lastBottom = sliceYHigh;
                        } else {
                            lastTop = labelTop;
                            lastBottom = sliceYHigh;
                        }
                    }

                    // When nothing is drawn, lastTop and lastBottom keep the previous values, so
                    // the range to avoid stays that of the last drawn label on this side.
                    if (left) {
                        lastLTop = lastTop;
                        lastLBottom = lastBottom;
                    } else {
                        lastRTop = lastTop;
                        lastRBottom = lastBottom;
                    }

                    // entryIndex keeps counting across data sets because the angle arrays cover
                    // every entry of the chart.
                    entryIndex++;

                }
            }
        }

        // Returns the pooled centre point taken from getCenterCircleBox.
        g_2.h(center);
        c.restore();
    }
}
