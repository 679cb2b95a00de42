/*
 * Supplies the background choices as a map from a display name to a resource name, in a fixed
 * order.
 */
package com.lanrimex.hab.datasource;

import com.lanrimex.hab.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 背景标签创建类：主要用于背景标签
 */
public class BackgroundCreator {

    /**
     * 获取背景名称与资源名的对应表
     */
    public static Map<String, String> List(){
        // LinkedHashMap keeps the thirteen keys below in put order; putting a repeated key would
        // replace its value but keep its first position.
        Map<String, String> map = new LinkedHashMap<>();
        Utils.getContext().getResources();

        map.put("迷雾", "bk_fog");
        map.put("清晨", "bk_forest");
        map.put("黄昏", "bk_sky");
        map.put("家装", "bk_home");
        map.put("梦幻", "bk_lake");
        map.put("海洋", "bk_sea");
        map.put("独处", "bk_tree");
        map.put("丰收", "bk_wheat");
        map.put("车流", "bk_car");
        map.put("爱情", "bk_love");
        map.put("木纹", "bk_wooden");
        map.put("银河", "bk_galaxy");
        map.put("朋友", "bk_friend");

        return map;
    }

}
