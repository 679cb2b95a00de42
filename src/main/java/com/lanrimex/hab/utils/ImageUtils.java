/*
 * Converts a list of picked LocalMedia items into one comma-separated string of paths, and turns
 * such a string back into items.
 */
package com.lanrimex.hab.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageUtils {
    /**
     * 获取多张图片
     *
     * @param data 数据
     * @return 获取多张图片
     */
    public static String GetImages(List<LocalMedia> data) {
        // Null or empty input gives an empty string, not null.
        if (data == null || data.size() == 0) {
            return "";
        }
        List<String> images = new ArrayList<>();
        for (LocalMedia item : data) {
            // Compressed items contribute their compressed path. For example, a compressed item at
            // a_c.jpg and an uncompressed one at b.jpg give "a_c.jpg,b.jpg".
            if (item.isCompressed()) {
                images.add(item.getCompressPath());
            } else {
                images.add(item.getPath());
            }
        }
        return TextUtils.join(",", images);
    }

    public static List<LocalMedia> GetLocalMedias(String images) {
        if (images == null || TextUtils.equals("", images)) {
            return new ArrayList<>();
        }
        List<LocalMedia> localMedias = new ArrayList<>();
        // split drops trailing empty pieces but keeps inner ones. So "a,,b" yields three items
        // with an empty middle path, while "a,b," yields two.
        List<String> list = Arrays.asList(images.split(","));
        for (String item : list) {
            // Each path is set as both the path and the compressed path, so either getter returns
            // it.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(item);
            localMedia.setPath(item);
            localMedias.add(localMedia);
        }
        return localMedias;
    }
}
