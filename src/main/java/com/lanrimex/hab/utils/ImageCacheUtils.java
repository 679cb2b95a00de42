/*
 * Downloads an image into Glide's disk cache and returns the cached File, in either the Glide 3 or
 * the Glide 4 call style. Both methods block the calling thread on get() and return null when the
 * download throws.
 */
package com.lanrimex.hab.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 图片缓存获取文件
 * 根据glide的内部 磁盘大小决定
 */
public class ImageCacheUtils {

    /**
     * Integer.MIN_VALUE for width and height is Glide's original-size marker, so the file is
     * cached without resizing.
     */
    public static File getCacheFileTo3x(Context context, String url) {
        File file = null;
        try {
            file = Glide.with(context)
                    .load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (file != null) ? file : null;
    }

    /**
     * downloadOnly with submit() and no size also keeps the original dimensions.
     */
    public static File getCacheFileTo4x(Context context, String url) {
        File file = null;
        try {
            file = Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (file != null) ? file : null;
    }
}
