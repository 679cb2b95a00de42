// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Slice and value-line settings. Only the slice space and the value-line colour and width are read
 * (by PieChartRenderer and its subclasses); the rest is kept for the caller's sake.
 */
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    private float mSliceSpace;
    private float mSelectionShift;
    private ValuePosition mYValuePosition;
    private int mValueLineColor;
    private boolean mValueLineVariableLength = true;
    private float mValueLinePart1OffsetPercentage;
    private float mValueLinePart1Length;
    private float mValueLinePart2Length;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * @param spaceDp gap between slices in dp
     */
    public void setSliceSpace(float spaceDp) {
        // No 0 to 20 dp clamp here, unlike MPAndroidChart.
        mSliceSpace = Utils.convertDpToPixel(spaceDp);
    }

    @Override
    public float getSliceSpace() {
        return mSliceSpace;
    }

    /**
     * Stored as given, unlike MPAndroidChart, which converts the shift from dp to pixels.
     */
    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public void setYValuePosition(ValuePosition yValuePosition) {
        mYValuePosition = yValuePosition;
    }

    public void setValueLineColor(int valueLineColor) {
        mValueLineColor = valueLineColor;
    }

    @Override
    public int getValueLineColor() {
        return mValueLineColor;
    }

    /**
     * Width in dp; fixed at 1 in this stand-in.
     */
    @Override
    public float getValueLineWidth() {
        return 1f;
    }

    public void setValueLineVariableLength(boolean valueLineVariableLength) {
        mValueLineVariableLength = valueLineVariableLength;
    }

    public void setValueLinePart1OffsetPercentage(float valueLinePart1OffsetPercentage) {
        mValueLinePart1OffsetPercentage = valueLinePart1OffsetPercentage;
    }

    public void setValueLinePart1Length(float valueLinePart1Length) {
        mValueLinePart1Length = valueLinePart1Length;
    }

    public void setValueLinePart2Length(float valueLinePart2Length) {
        mValueLinePart2Length = valueLinePart2Length;
    }
}
