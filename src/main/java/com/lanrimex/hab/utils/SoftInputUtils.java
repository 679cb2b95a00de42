/*
 * Hides the on-screen keyboard for the window that holds the given view.
 */
package com.lanrimex.hab.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils {
    
    /**
     * 隐藏软键盘
     *
     * @param target view
     */
    public static void hideSoftInput(View target) {
        InputMethodManager imm = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The flags value of 0 asks for hiding with no extra conditions.
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

}
