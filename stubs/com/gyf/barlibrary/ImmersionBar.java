// Stand-in for the gyf ImmersionBar library (com.gyf.barlibrary), written for this app: collects the
// status/navigation bar settings the app makes and applies them to the activity's window in init().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Each setter only records a value and returns the same builder; init() alone touches the window,
 * and a navigation colour left at 0 leaves the window's colour unchanged.
 */
public class ImmersionBar {

    private final Activity mActivity;
    private boolean mTransparentStatusBar;
    private boolean mStatusBarDarkFont;
    private int mNavigationBarColor;
    private boolean mNavigationBarDarkIcon;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentStatusBar() {
        mTransparentStatusBar = true;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mStatusBarDarkFont = isDarkFont;
        return this;
    }

    /** navigationBarColor: a colour resource id. */
    public ImmersionBar navigationBarColor(int navigationBarColor) {
        mNavigationBarColor = navigationBarColor;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean navigationDarkIcon) {
        mNavigationBarDarkIcon = navigationDarkIcon;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (mTransparentStatusBar) window.setStatusBarColor(Color.TRANSPARENT);
        if (mNavigationBarColor != 0) window.setNavigationBarColor(mActivity.getResources().getColor(mNavigationBarColor));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        if (mStatusBarDarkFont) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (mNavigationBarDarkIcon) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
