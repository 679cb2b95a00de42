/*
 * Loads a url into an ImageView by checking the local preferences cache first. It falls back to
 * NetCacheUtils only when the cache has nothing for that url.
 */
package com.lanrimex.hab.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 封装好的图片工具：先读本地缓存，再从网络加载
 */
public class MyBitmapUtils {
    private NetCacheUtils mNetCacheUtils;
    private LocalCacheUtils mLocalCacheUtils;

    public MyBitmapUtils() {
        mLocalCacheUtils = new LocalCacheUtils();
        // The same LocalCacheUtils instance is handed to NetCacheUtils, so both work with one
        // cache object.
        mNetCacheUtils = new NetCacheUtils(mLocalCacheUtils);
    }

    /**
     * 加载图片
     *
     * @param ivPic 要设置图片的imageview
     * @param url   要下载图片的地址
     */
    public void disPlay(ImageView ivPic, String url) {
        // 优先从本地--读取图片并且显示
        Bitmap bitmap = mLocalCacheUtils.getBitmapFromLocal(url);
        // A cache hit sets the bitmap synchronously and returns, so no network request starts.
        if (bitmap != null) {
            ivPic.setImageBitmap(bitmap);
            return;
        }
        // 本地没有，则从网络拉取图片，并且显示
        mNetCacheUtils.getBitmapFromNet(ivPic, url);
    }

    /**
     * Reads the local cache only; it returns null when nothing is cached and never starts a
     * download.
     */
    public Bitmap getCache(String url) {
        Bitmap bitmap = mLocalCacheUtils.getBitmapFromLocal(url);
        if (bitmap != null) {
            return bitmap;
        }
        return null;
    }
}
