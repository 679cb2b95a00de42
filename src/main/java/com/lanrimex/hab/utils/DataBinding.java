/*
 * Binding adapters that let layout attributes drive view fades, fonts, image resources and layout
 * sizes. The two fade adapters cancel any running view animation before starting a new one, and
 * use end listeners to leave the view at full alpha.
 */
package com.lanrimex.hab.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class DataBinding {
    @BindingAdapter("fadeBackground")
    public static void setFadeBackground(final View view, Drawable drawable) {
        // Cancelling first stops an earlier fade from overlapping this one when the bound value
        // changes quickly.
        view.animate().cancel();
        if (drawable != null) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1f);
                }
            });
        }
    }

    @BindingAdapter("fadeVisible")
    public static void setFadeVisible(final View view, boolean visible) {
        view.animate().cancel();
        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
            view.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1f);
                }
            });
        } else {
            // At the end of the fade-out, alpha goes back to 1 and the view is set to GONE. Code
            // that later makes it visible directly then sees it fully opaque.
            view.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1f);
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    @BindingAdapter(value = "textTypeFace", requireAll = false)
    public static void setTypeFace(TextView view, Font font) {
        try {
            // The typeface loads from "font/" plus the font's name in the app assets. A missing
            // file or a null font is caught and printed, and the current typeface is kept.
            view.setTypeface(Typeface.createFromAsset((view.getContext()).getAssets(), "font/" + font.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter({"android:src"})
    public static void setImageDrawable(ImageView iv, int resIds) {
        iv.setImageResource( resIds);
    }

    @BindingAdapter({"layout_height"})
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The float height is cut down to whole pixels, so 48.7 becomes 48.
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }
    @BindingAdapter("android:layout_weight")
    public static void setLayoutWeight(final View view, Float layoutWeight) {
        // This replaces any existing layout params, margins included, with LinearLayout params:
        // width 0, height 2dp and the weight multiplied by 100, so 0.35 becomes 35.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, UIUtils.dp2px(Utils.getContext(),2f), layoutWeight*100f));
    }

}
