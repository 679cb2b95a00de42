package com.lanrimex.hab.decoration;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 完整显示的网格布局：列表高度为 wrap_content 时随内容撑开（GridLayoutManager 的自动测量即可做到）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
