// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInCubic = input -> input * input * input;
}
