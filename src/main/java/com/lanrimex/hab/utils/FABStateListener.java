/*
 * Two callbacks through which an implementer shows or hides its floating button.
 */
package com.lanrimex.hab.utils;

/**
 * 列表滚动时显示、隐藏悬浮按钮（见 RecScrollListener）
 */
public interface FABStateListener {
    void onFABShow();

    void onFABHide();
}
