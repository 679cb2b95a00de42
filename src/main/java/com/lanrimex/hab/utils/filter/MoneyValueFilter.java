/*
 * Filters typing into a money field. DigitsKeyListener first keeps only unsigned digits and a
 * decimal point. The rules below then turn a leading point into 0., forbid digits next to a lone
 * 0, refuse input once the field holds len characters, and cap the decimals at digits. setDigits
 * and setLen change the two limits and return this for chaining.
 */
package com.lanrimex.hab.utils.filter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";

    private int digits = 2;
    private int len = 15;

    public MoneyValueFilter() {
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // A null from the parent means the input passed unchanged; otherwise its filtered text
        // becomes the input that the rules below check.
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        // Deleting what stands before a leading point leaves "0." instead of a bare point, also in
        // a full field.
        if (end == start && dstart == 0 && dend < dest.length() && dest.charAt(dend) == '.') {
            return "0";
        }

        if (dest != null && dest.length() >= len) {
            return "";
        }

        // From here len is the inserted text's length, no longer the field limit; zero means a
        // deletion, which is accepted as is.
        int len = end - start;

        if (len == 0) {
            return source;
        }

        //source 输入字符，dest 原先字符串
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        // With the field holding just 0, only a point may be inserted, so 05 and 50 cannot form.
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }

        int dlen = dest.length();
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // Counts every character after the existing point: typing 4 at the end of 12.3
                // leaves 2 decimals and is kept, while a further 5 would make 3 and is dropped.
                return (dlen - (i + 1) + len <= digits)
                        ? new SpannableStringBuilder(source, start, end) : "";
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // The text after the cursor plus the inserted digits after the point must fit the
                // limit: a point put after 12 in 1234 leaves 2 decimals and passes, while after 1
                // it would leave 3 and is refused.
                if ((dlen - dend) + (end - (i + 1)) <= digits) {
                    break;
                } else {
                    return "";
                }
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }

    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    public MoneyValueFilter setLen(int len) {
        this.len = len;
        return this;
    }
}
