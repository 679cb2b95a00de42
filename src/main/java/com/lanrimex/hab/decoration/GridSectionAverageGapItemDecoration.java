package com.lanrimex.hab.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组网格的均分间距：每组内的格子间横向 gapH、纵向 gapV，组的左右边距 sectionEdgeH、上下边距
 * sectionEdgeV（单位 dp）。占满整行的条目（如分组标题）视为组的分隔，不加间距。
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float gapHSizeDp;
    private final float gapVSizeDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHSizeDp, float gapVSizeDp, float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHSizeDp = gapHSizeDp;
        this.gapVSizeDp = gapVSizeDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanCount = manager.getSpanCount();
        if (lookup.getSpanSize(position) == spanCount) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        int gapH = (int) (gapHSizeDp * density);
        int gapV = (int) (gapVSizeDp * density);
        int edgeH = (int) (sectionEdgeHPaddingDp * density);
        int edgeV = (int) (sectionEdgeVPaddingDp * density);

        // The section runs from the item after the previous full-span item to the one before the
        // next full-span item.
        int count = state.getItemCount();
        int start = position;
        while (start > 0 && lookup.getSpanSize(start - 1) != spanCount) {
            start--;
        }
        int end = position;
        while (end < count - 1 && lookup.getSpanSize(end + 1) != spanCount) {
            end++;
        }
        int index = position - start;
        int column = index % spanCount;
        int row = index / spanCount;
        int lastRow = (end - start) / spanCount;

        // Every cell takes the same share of the horizontal padding, so all cells get equal width.
        int share = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        outRect.left = edgeH + column * (gapH - share);
        outRect.right = share - outRect.left;
        outRect.top = row == 0 ? edgeV : gapV;
        outRect.bottom = row == lastRow ? edgeV : 0;
    }
}
