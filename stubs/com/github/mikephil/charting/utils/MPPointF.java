// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The real library pools its points; this stand-in creates fresh ones, so there is nothing to return.
     */
    public static void recycleInstance(MPPointF instance) {
    }
}
