// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/**
 * Settings shared by axes, legend and description. They are kept but not drawn by this stand-in.
 */
public abstract class ComponentBase {

    private boolean mEnabled = true;
    private int mTextColor;
    private float mTextSize;
    private float mYOffset;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /**
     * @param size in dp
     */
    public void setTextSize(float size) {
        // Unclamped; the library keeps the size within 6 to 24 dp.
        mTextSize = Utils.convertDpToPixel(size);
    }

    /**
     * @param yOffset in dp
     */
    public void setYOffset(float yOffset) {
        mYOffset = Utils.convertDpToPixel(yOffset);
    }
}
