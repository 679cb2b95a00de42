/*
 * Each constant carries one font file name. Its constructor sets the name, and getName returns it
 * unchanged.
 */
package com.lanrimex.hab.utils;

/**
 * 数字字体：name 为 assets 中的字体文件名
 */
public enum Font {
    TEKO_NORMAL("teko_normal.ttf"),
    TEKO_MEDIUM("teko_medium.ttf"),
    LATO_BOLD("lato_bold.ttf"),
    QUICKSAND_MEDIUM("quicksand_medium.ttf"),
    QUICKSAND_BOLD("quicksand_bold.ttf");

    private final String name;

    Font(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
