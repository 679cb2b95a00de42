package com.lanrimex.hab.utils;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * 图片选择器的缓存引擎：网络图片经 Glide 下载到其磁盘缓存后给出本地路径
 */
public class GlideCacheEngine implements CacheResourcesEngine {

    private static GlideCacheEngine instance;

    /**
     * Private, so createCacheEngine is the only way to get an engine.
     */
    private GlideCacheEngine() {
    }

    public static GlideCacheEngine createCacheEngine() {
        // Created on first use, and every caller then shares that one instance.
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Blocks until the download finishes, so the picker calls it off the main thread. Returns ""
     * when the image cannot be fetched.
     */
    @Override
    public String onCachePath(Context context, String url) {
        File file = ImageCacheUtils.getCacheFileTo4x(context, url);
        // A null file means the image could not be fetched.
        return file != null ? file.getAbsolutePath() : "";
    }
}
