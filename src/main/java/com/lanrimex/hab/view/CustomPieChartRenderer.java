/*
 * Draws pie chart value labels outside the slices, each tied to its slice by a bent leader line.
 * drawValues visits every entry of each data set that has values or entry labels enabled and finds
 * the middle angle of its slice. It marks a start point just beyond the rim with a translucent
 * ring and a solid dot, then draws a radial segment to an elbow and a horizontal segment to the
 * left or right chart edge. The label and formatted value are written above that segment, and a
 * label is skipped when it would overlap the last one drawn on the same side.
 */
package com.lanrimex.hab.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class CustomPieChartRenderer extends PieChartRenderer {

    private Paint mLineStartPointPaint;

    public CustomPieChartRenderer(PieChart pieChart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(pieChart, animator, viewPortHandler);

        mLineStartPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLineStartPointPaint.setColor(Color.WHITE);
        mLineStartPointPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawValues(Canvas c) {
        MPPointF center = this.mChart.getCenterCircleBox();
        float radius = this.mChart.getRadius();
        float rotationAngle = this.mChart.getRotationAngle();
        float[] drawAngles = this.mChart.getDrawAngles();
        float[] absoluteAngles = this.mChart.getAbsoluteAngles();
        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        float holeRadiusPercent = this.mChart.getHoleRadius() / 100.0F;
        // Without a hole the offset is 0.36 of the radius; with a hole it is half the ring width.
        // For example, radius 200 and hole 50% give (200 - 100) / 2 = 50, so labelRadius is 150.
        // Here labelRadius only feeds the slice-space correction.
        float labelRadiusOffset = radius / 10.0F * 3.6F;
        if (this.mChart.isDrawHoleEnabled()) {
            labelRadiusOffset = (radius - radius * holeRadiusPercent) / 2.0F;
        }

        float labelRadius = radius - labelRadiusOffset;
        PieData data = this.mChart.getData();
        List<IPieDataSet> dataSets = data.getDataSets();
        float yValueSum = data.getYValueSum();
        boolean drawEntryLabels = this.mChart.isDrawEntryLabelsEnabled();
        c.save();

        float offset = Utils.convertDpToPixel(24.0F);

        float elbowMargin = Utils.convertDpToPixel(8.0F);
        float lineElbowMargin = Utils.convertDpToPixel(12.0F);
        float centerPointRadius = Utils.convertDpToPixel(2.0F);
        float centerPointOuterRadius = Utils.convertDpToPixel(4.0F);

        // Runs across data sets because drawAngles and absoluteAngles hold the angles of the
        // chart's entries together, not per set.
        int entryIndex = 0;

        for (int j = 0; j < dataSets.size(); ++j) {
            IPieDataSet dataSet = dataSets.get(j);

            boolean drawValues = dataSet.isDrawValuesEnabled();
            if (drawValues || drawEntryLabels) {
                this.applyValueTextStyle(dataSet);
                // A label box is the height of "Q" in the value paint plus 4dp, and it sits
                // directly above the elbow.
                float lineHeight = Utils.calcTextHeight(this.mValuePaint, "Q") + Utils.convertDpToPixel(4.0F);
                IValueFormatter formatter = dataSet.getValueFormatter();
                int entryCount = dataSet.getEntryCount();
                this.mValueLinePaint.setColor(dataSet.getValueLineColor());
                this.mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getValueLineWidth()));
                float sliceSpace = this.getSliceSpace(dataSet);
                Paint.FontMetrics fontMetrics = this.mValueLinePaint.getFontMetrics();

                // vertical extent of the last label drawn on each side, used to skip overlapping labels
                float lastRTop = 0, lastRBottom = 0;
                float lastLTop = 0, lastLBottom = 0;


                for (int k = 0; k < entryCount; ++k) {
                    PieEntry entry = dataSet.getEntryForIndex(k);
                    // The start angle of this slice, which is the end angle of the previous entry
                    // scaled by the animation's X phase.
                    float xIndex = entryIndex == 0 ? 0.0F : absoluteAngles[entryIndex - 1] * phaseX;
                    float sliceAngle = drawAngles[entryIndex];
                    // Converts half the slice spacing, an arc length at labelRadius, into degrees.
                    // For example, with no spacing, rotation 270 and a slice starting at 0 that
                    // spans 90 degrees, angle = 270 + 45 = 315.
                    float sliceSpaceMiddleAngle = sliceSpace / (2.0F * labelRadius * 0.017453292F);
                    float angle = rotationAngle + ((xIndex + (sliceAngle - sliceSpaceMiddleAngle) / 2.0F) * phaseY);
                    float value = this.mChart.isUsePercentValuesEnabled() ? entry.getY() / yValueSum * 100.0F : entry.getY();

                    float cosAngle = (float) Math.cos(angle * 0.017453292F);
                    float sinAngle = (float) Math.sin(angle * 0.017453292F);
                    // The start point lies 8dp beyond the rim, and the elbow lies a further 12dp
                    // out along the same angle.
                    float sliceXStart = center.x + (radius + elbowMargin) * cosAngle;
                    float sliceYStart = center.y + (radius + elbowMargin) * sinAngle;
                    float sliceXHigh = center.x + (radius + elbowMargin + lineElbowMargin) * cosAngle;
                    float sliceYHigh = center.y + (radius + elbowMargin + lineElbowMargin) * sinAngle;
                    float labelTop = sliceYHigh - lineHeight;

                    float startX;
                    float lastTop, lastBottom;

                    double angleM = angle % 360;
                    // The y axis grows downward, so angles from 90 to 270 degrees point into the
                    // left half. For example, 315 is placed on the right and 180 on the left, with
                    // left-aligned text 24dp from the left edge.
                    boolean left = angleM >= 90 && angleM <= 270;
                    if (left) {
                        startX = offset;
                        mValuePaint.setTextAlign(Paint.Align.LEFT);
                        lastTop = lastLTop;
                        lastBottom = lastLBottom;
                    } else {
                        startX = mViewPortHandler.getChartWidth() - offset;
                        mValuePaint.setTextAlign(Paint.Align.RIGHT);
                        lastTop = lastRTop;
                        lastBottom = lastRBottom;
                    }

                    // Places the baseline so that the font-metric box is centred between labelTop
                    // and the elbow's y.
                    float textY = (labelTop + sliceYHigh - fontMetrics.bottom - fontMetrics.top) / 2;

                    // The label is skipped if its top or its bottom (the elbow y) falls inside the
                    // extent of the last label drawn on the same side. For example, a previous
                    // right label spanning 100 to 130 blocks a new one whose top is 110.
                    boolean drawLine = !(left ?
                            (labelTop >= lastTop && labelTop <= lastBottom) || (sliceYHigh >= lastTop && sliceYHigh <= lastBottom) :
                            (labelTop >= lastTop && labelTop <= lastBottom) || (sliceYHigh >= lastTop && sliceYHigh <= lastBottom));

                    if (drawLine) {

                        int valueColor = dataSet.getValueTextColor(k);
                        // Keeps the entry colour's RGB and sets alpha to 0x32 (50 of 255) for a
                        // faint outer ring; the solid inner dot is then drawn over it.
                        mLineStartPointPaint.setColor((valueColor & 0xFFFFFF) | 0x32000000);
                        c.drawCircle(sliceXStart, sliceYStart, centerPointOuterRadius, mLineStartPointPaint);

                        mLineStartPointPaint.setColor(valueColor);
                        c.drawCircle(sliceXStart, sliceYStart, centerPointRadius, mLineStartPointPaint);

                        mValueLinePaint.setColor(valueColor);
                        c.drawLine(sliceXStart, sliceYStart, sliceXHigh, sliceYHigh, mValueLinePaint);
                        c.drawLine(sliceXHigh, sliceYHigh, startX, sliceYHigh, mValueLinePaint);

                        String entryLabel = "";
                        // Entries past data.getEntryCount() get no label text, only the formatted value.
                        if(k < data.getEntryCount()) {
                            entryLabel = entry.getLabel() != null ? entry.getLabel() : "";
                        }

                        mValuePaint.setColor(dataSet.getValueLineColor());
                        c.drawText(entryLabel + " " + formatter.getFormattedValue(value, entry, 0, mViewPortHandler), startX , textY, this.mValuePaint);

                        if (left) {
                            lastTop = labelTop;
                            lastBottom = sliceYHigh;
                        } else {
                            lastTop = labelTop;
                            lastBottom = sliceYHigh;
                        }
                    }

                    // When the label was skipped, the old extent is stored back unchanged, so
                    // later labels are still compared with the last one actually drawn.
                    if (left) {
                        lastLTop = lastTop;
                        lastLBottom = lastBottom;
                    } else {
                        lastRTop = lastTop;
                        lastRBottom = lastBottom;
                    }

                    entryIndex++;

                }
            }
        }

        // Returns center to MPPointF's pool, so it must not be read after this.
        MPPointF.recycleInstance(center);
        c.restore();
    }
}
