// Stand-in for the BubbleShowCase library (com.elconfidencial.bubbleshowcase), written for this app:
// collects the hint bubble's settings; show() puts it on screen.
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class BubbleShowCaseBuilder {

    final Activity mActivity;
    String mDescription;
    BubbleShowCase.ArrowPosition mArrowPosition = BubbleShowCase.ArrowPosition.TOP;
    int mBackgroundColor = Color.WHITE;
    int mTextColor = Color.BLACK;
    int mDescriptionTextSize = 14;
    String mShowOnceId;
    BubbleShowCaseListener mListener;
    View mTargetView;

    public BubbleShowCaseBuilder(Activity activity) {
        mActivity = activity;
    }

    public BubbleShowCaseBuilder description(String description) {
        mDescription = description;
        return this;
    }

    public BubbleShowCaseBuilder arrowPosition(BubbleShowCase.ArrowPosition arrowPosition) {
        mArrowPosition = arrowPosition;
        return this;
    }

    public BubbleShowCaseBuilder backgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public BubbleShowCaseBuilder textColor(int color) {
        mTextColor = color;
        return this;
    }

    /** textSize: in sp. */
    public BubbleShowCaseBuilder descriptionTextSize(int textSize) {
        mDescriptionTextSize = textSize;
        return this;
    }

    /** This stand-in's bubble has no close image, so there is nothing to disable. */
    public BubbleShowCaseBuilder disableCloseAction(boolean isDisabled) {
        return this;
    }

    /** Shows the bubble only the first time this id is used (kept in shared preferences). */
    public BubbleShowCaseBuilder showOnce(String id) {
        mShowOnceId = id;
        return this;
    }

    public BubbleShowCaseBuilder listener(BubbleShowCaseListener listener) {
        mListener = listener;
        return this;
    }

    public BubbleShowCaseBuilder targetView(View targetView) {
        mTargetView = targetView;
        return this;
    }

    public BubbleShowCase show() {
        BubbleShowCase bubbleShowCase = new BubbleShowCase(this);
        bubbleShowCase.show();
        return bubbleShowCase;
    }
}
