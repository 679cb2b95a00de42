/*
 * Keeps one bitmap at a time in the avatar preferences file. The bitmap is stored as a Base64
 * string, keyed by MD5Encoder.encode of its url.
 */
package com.lanrimex.hab.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

/**
 * 本地缓存工具
 */
class LocalCacheUtils {
    private static final String CACHE_KEY = "avatar";

    // 从本地获取图片
    Bitmap getBitmapFromLocal(String url) {
        // Any exception, including a failed decode, is printed and turns into a null return. A
        // missing key, whose default is the empty string, also gives null.
        try {
            String key = MD5Encoder.encode(url);
            SharedPreferences sp = Utils.getContext().getSharedPreferences(CACHE_KEY, Context.MODE_PRIVATE);
            String value = sp.getString(key, "");
            if (!value.equals("")) {
                return Utils.base64ToBitmap(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //从网络获取图片后，保存到本地缓存
    void setBitmapToLocal(String url, Bitmap bitmap) {
        try {
            String key = MD5Encoder.encode(url);
            SharedPreferences.Editor sp = Utils.getContext().getSharedPreferences(CACHE_KEY, Context.MODE_PRIVATE).edit();
            //清除之前的缓存
            sp.clear();
            sp.putString(key, Utils.bitmapToBase64(bitmap));
            sp.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
