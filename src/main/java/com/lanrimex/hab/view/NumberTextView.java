/*
 * Text view for numbers whose typeface comes from the digital_font preference; the passed Typeface
 * is ignored and only style chooses the weight. Each setTypeface call reads the preference and
 * loads the matching font file from assets. For every choice except teko it also lowers the text
 * size by one.
 */
package com.lanrimex.hab.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.preference.PreferenceManager;

import com.lanrimex.hab.utils.UIUtils;

public class NumberTextView extends AppCompatTextView {
    @Override
    public void setTypeface(Typeface tf, int style) {

        // The preference is read on every call, so a changed setting applies the next time a
        // typeface is set; an unset key falls back to teko.
        String font = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("digital_font", "teko");

        switch (font) {
            case "teko":
                if (style == Typeface.BOLD) {
                    super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "teko_medium.ttf"));
                } else {
                    super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "teko_normal.ttf"));
                }
                break;
            case "lato":
                // getTextSize returns pixels; the value is converted to dp, reduced by one and
                // passed to setTextSize, so the result depends on the current size.
                super.setTextSize(UIUtils.px2dp(getContext(), super.getTextSize()) - 1);

                if (style == Typeface.BOLD) {
                    super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "lato_bold.ttf"));
                } else {
                    super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "lato_bold.ttf"));
                }
                break;
            case "quicksand":
                super.setTextSize(UIUtils.px2dp(getContext(), super.getTextSize()) - 1);

                if (style == Typeface.BOLD) {
                    super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "quicksand_bold.ttf"));
                } else {
                    super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "quicksand_medium.ttf"));
                }
                break;
            // Any other value only reduces the size and keeps the current typeface.
            default:
                super.setTextSize(UIUtils.px2dp(getContext(), super.getTextSize()) - 1);
                break;
        }

    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberTextView(Context context) {
        super(context);
    }
}
