// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Axis settings. Only the custom minimum and maximum are used (to map values onto the view); the
 * rest is kept but not drawn by this stand-in.
 */
public abstract class AxisBase extends ComponentBase {

    private float mAxisMinimum = Float.NaN;
    private float mAxisMaximum = Float.NaN;
    private int mAxisLineColor;
    private int mGridColor;
    private boolean mCenterAxisLabels;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;
    private int mLabelCount;
    private boolean mForceLabels;
    private float mGranularity;
    private ValueFormatter mAxisValueFormatter;

    /**
     * The minimum set with setAxisMinimum, or NaN when the data decides.
     */
    public float getAxisMinimum() {
        // The library returns the minimum it computed, not NaN.
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /**
     * The maximum set with setAxisMaximum, or NaN when the data decides.
     */
    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setLabelCount(int count) {
        // Stored as given; the library clamps the count to between 2 and 25.
        mLabelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }
}
