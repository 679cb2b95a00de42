/*
 * Fetches an image over HTTP on a new thread and shows it in an ImageView. It also hands the image
 * to the LocalCacheUtils given at construction. getBitmapFromNet starts the work. downloadBitmap
 * performs one GET with 5-second timeouts and returns null on a non-200 response, an I/O error or
 * undecodable data.
 */
package com.lanrimex.hab.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络缓存工具：下载图片、显示，并存入本地缓存
 */
public class NetCacheUtils {

    private final LocalCacheUtils mLocalCacheUtils;

    public NetCacheUtils(LocalCacheUtils localCacheUtils) {
        mLocalCacheUtils = localCacheUtils;
    }

    /**
     * Downloads on a background thread; on success the image is shown on the main thread and
     * saved to the local cache. A failed download leaves the view unchanged.
     */
    public void getBitmapFromNet(ImageView ivPic, String url) {
        new Thread(() -> {
            Bitmap bitmap = downloadBitmap(url);
            if (bitmap != null) {
                // setImageBitmap must run on the main thread, so it is posted to the view.
                ivPic.post(() -> ivPic.setImageBitmap(bitmap));
                // Saving to the local cache runs on this background thread, after the display has
                // been queued.
                mLocalCacheUtils.setBitmapToLocal(url, bitmap);
            }
        }).start();
    }

    private Bitmap downloadBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Any status other than 200 falls through to return null.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream in = conn.getInputStream()) {
                    // decodeStream itself returns null when the bytes are not an image.
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // disconnect runs on every path, including the return from inside the try.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}
