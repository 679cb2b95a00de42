// Stand-in for the BubbleShowCase library (com.elconfidencial.bubbleshowcase), written for this app: a
// hint shown as a dimmed layer over the activity with a text bubble beside the target view. A tap on
// the target dismisses the hint and reports onTargetClick; taps on the bubble or the dim are reported
// and left to the listener. There is no close image.
package com.elconfidencial.bubbleshowcase;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BubbleShowCase {

    public enum ArrowPosition { LEFT, RIGHT, TOP, BOTTOM }

    private final BubbleShowCaseBuilder mBuilder;
    private FrameLayout mOverlay;

    BubbleShowCase(BubbleShowCaseBuilder builder) {
        mBuilder = builder;
    }

    void show() {
        if (mBuilder.mShowOnceId != null) {
            SharedPreferences sp = mBuilder.mActivity.getSharedPreferences("BubbleShowCase", Context.MODE_PRIVATE);
            if (sp.getBoolean(mBuilder.mShowOnceId, false)) return;
            sp.edit().putBoolean(mBuilder.mShowOnceId, true).apply();
        }
        mOverlay = new FrameLayout(mBuilder.mActivity);
        mOverlay.setBackgroundColor(0x99000000);
        final TextView bubble = new TextView(mBuilder.mActivity);
        int padding = (int) (12 * mBuilder.mActivity.getResources().getDisplayMetrics().density);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.setText(mBuilder.mDescription);
        bubble.setTextSize(mBuilder.mDescriptionTextSize);
        bubble.setTextColor(mBuilder.mTextColor);
        bubble.setBackgroundColor(mBuilder.mBackgroundColor);
        bubble.setOnClickListener(v -> {
            if (mBuilder.mListener != null) mBuilder.mListener.onBubbleClick(this);
        });
        mOverlay.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mOverlay.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP) return true;
            Rect target = new Rect();
            mBuilder.mTargetView.getGlobalVisibleRect(target);
            if (target.contains((int) event.getRawX(), (int) event.getRawY())) {
                dismiss();
                if (mBuilder.mListener != null) mBuilder.mListener.onTargetClick(this);
            } else if (mBuilder.mListener != null) {
                mBuilder.mListener.onBackgroundDimClick(this);
            }
            return true;
        });
        ((ViewGroup) mBuilder.mActivity.getWindow().getDecorView()).addView(mOverlay,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mOverlay.post(() -> place(bubble));
    }

    /** Puts the bubble on the side of the target opposite its arrow. */
    private void place(TextView bubble) {
        int[] target = new int[2];
        int[] overlay = new int[2];
        mBuilder.mTargetView.getLocationInWindow(target);
        mOverlay.getLocationInWindow(overlay);
        float x = target[0] - overlay[0];
        float y = target[1] - overlay[1];
        switch (mBuilder.mArrowPosition) {
            case LEFT: x += mBuilder.mTargetView.getWidth(); break;
            case RIGHT: x -= bubble.getWidth(); break;
            case TOP: y += mBuilder.mTargetView.getHeight(); break;
            case BOTTOM: y -= bubble.getHeight(); break;
        }
        bubble.setX(Math.max(x, 0));
        bubble.setY(Math.max(y, 0));
    }

    public void dismiss() {
        if (mOverlay != null && mOverlay.getParent() != null) ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
    }
}
