/*
 * Saves and reads badge counts per key in the red_dot preferences file. The three constants are
 * the known keys.
 */
package com.lanrimex.hab.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class RedDotPreferences {
    public static final String RED_DOT_WISE = "wise";
    public static final String RED_DOT_SHARE_BOOK = "share_book";
    public static final String RED_DOT_NOT_LOGIN_TIPS = "not_login_tips";

    /**
     * 设置红点
     *
     * @param key 红点名称
     * @param num 数量
     */
    public static void setRedDot(String key, int num) {
        SharedPreferences.Editor sp = Utils.getContext().getSharedPreferences("red_dot", Context.MODE_PRIVATE).edit();
        // Any key string is accepted, not only the constants, and writing 0 stores 0 instead of
        // removing the key.
        sp.putInt(key, num);
        sp.apply();
    }

    public static int getRedDot(String key) {
        SharedPreferences sharedPref = Utils.getContext().getSharedPreferences("red_dot", Context.MODE_PRIVATE);
        // Returns 0 for a key that was never set.
        return sharedPref.getInt(key, 0);
    }
}
