/*
 * Regroups card-number input in place. After every edit, a TextWatcher strips the spaces already
 * in the text, inserts a space after each fourth character and writes the result back.
 * getTextWithoutSpace gives the ungrouped characters for saving.
 */
package com.lanrimex.hab.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * 银行卡号输入框：每四位数字之间显示一个空格
 */
public class BankCardNumEditText extends TextInputEditText {

    /**
     * Delegates so that both constructors install the same formatting watcher.
     */
    public BankCardNumEditText(Context context) {
        this(context, null);
    }

    public BankCardNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stripping first makes the grouping independent of where the user typed or
                // deleted. For example, "6225 88881" becomes "622588881" and then "6225 8888 1".
                String digits = s.toString().replace(" ", "");
                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before each index that is a positive multiple of four. Sixteen
                    // characters get three spaces and no trailing one.
                    if (i > 0 && i % 4 == 0) {
                        formatted.append(' ');
                    }
                    formatted.append(digits.charAt(i));
                }
                // Replacing the text calls this watcher again; the second pass finds it unchanged.
                if (!formatted.toString().equals(s.toString())) {
                    s.replace(0, s.length(), formatted);
                }
            }
        });
    }

    /**
     * 去掉空格的卡号
     */
    public String getTextWithoutSpace() {
        // A null text yields "" instead of throwing.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
