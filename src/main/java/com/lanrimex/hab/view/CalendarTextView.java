/*
 * A text view whose two-argument typeface setter ignores the passed Typeface and loads an asset
 * font instead: teko_medium.ttf when the style is exactly BOLD, and teko_normal.ttf for every
 * other style, BOLD_ITALIC included.
 */
package com.lanrimex.hab.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CalendarTextView extends AppCompatTextView {
    public CalendarTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // The font is created from assets on every call; nothing is cached between calls.
        if (style == Typeface.BOLD) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "teko_medium.ttf"));
        } else {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "teko_normal.ttf"));
        }
    }

    public CalendarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarTextView(Context context) {
        super(context);
    }
}
