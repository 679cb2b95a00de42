// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.animation;

/**
 * This stand-in does not animate, so both phases stay at 1 (fully drawn).
 */
public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
