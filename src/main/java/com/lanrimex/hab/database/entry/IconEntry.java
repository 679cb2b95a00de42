/*
 * Pairs an icon name with a type for a selectable icon list, with isChecked marking the current
 * choice.
 */
package com.lanrimex.hab.database.entry;

import java.io.Serializable;

/**
 * 图标实体类
 */
public class IconEntry implements Serializable {
    public String icon;
    public int type;

    public IconEntry(String icon, int type){
        this.icon = icon;
        this.type = type;
    }

    public IconEntry(){}

    public boolean isChecked; // 当前是否被选中

}
