/*
 * Converts between dp and pixels with the display density and reads the window size in pixels. It
 * also anchors a floating add button to a bottom corner or the bottom centre, according to a saved
 * preference.
 */
package com.lanrimex.hab.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 界面尺寸工具
 */
public class UIUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5 +
        // 0.5, giving 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        // The same rounding in reverse: 28px at density 2.75 is about 10.18 + 0.5, cast to 10dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 窗口宽高（像素）
     */
    public static Point getWindowSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Places the add button at the bottom, on the side chosen by the "add_button_position"
     * setting: "start", "center" or "end" (default). The button's parent must be a
     * CoordinatorLayout.
     */
    public static void setAddButtonPosition(Activity activity, FloatingActionButton button) {
        String position = PreferenceManager.getDefaultSharedPreferences(activity).getString("add_button_position", "end");
        // Any stored value other than "start" or "center" keeps END.
        int horizontal = Gravity.END;
        if ("start".equals(position)) {
            horizontal = Gravity.START;
        } else if ("center".equals(position)) {
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        // The cast throws ClassCastException unless the parent is a CoordinatorLayout. Setting the
        // params back triggers a new layout pass.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) button.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | horizontal;
        button.setLayoutParams(lp);
    }
}
