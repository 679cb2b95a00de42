/*
 * Describes one bank for a pickable list: display name, icon name, full and short pinyin
 * spellings, and a checked flag; bankIcon turns the icon name into a resource id.
 */
package com.lanrimex.hab.datasource.entry;

import com.lanrimex.hab.utils.Utils;

import java.io.Serializable;

public class BankEntry implements Serializable {
    public String name; // 银行名字
    public String icon; // 图标
    public String quanpin; // 全拼
    public String jianpin; // 简拼
    /**
     * The constructor does not set this, so every new entry starts unchecked (false).
     */
    public boolean isChecked;

    public BankEntry(String name, String icon, String quanpin, String jianpin) {
        this.name = name;
        this.icon = icon;
        this.quanpin = quanpin;
        this.jianpin = jianpin;
    }

    /**
     * Passes the stored icon string to Utils.getResId and returns the int it gives back.
     */
    public int bankIcon() {
        return Utils.getResId(icon);
    }
}
