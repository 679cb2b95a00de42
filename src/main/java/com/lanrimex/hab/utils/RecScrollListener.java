/*
 * Adds up how far a RecyclerView has scrolled in one direction and tells the FABStateListener to
 * hide or show.
 */
package com.lanrimex.hab.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecScrollListener extends RecyclerView.OnScrollListener {
    private FABStateListener fcbStateListener;
    private static final int THRESHOLD = 10;
    private int distance = 0;
    private boolean visible = true;

    public RecScrollListener(FABStateListener hideScrollListener) {
        fcbStateListener = hideScrollListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The check runs before this call's dy is added, so the toggle fires on the call after the
        // total crosses the limit. For example, while visible, dy 6 and then 6 reach 12, and the
        // third call hides. Showing needs more than 20 pixels of upward scrolling.
        if (distance > THRESHOLD && visible) {
            visible = false;

            fcbStateListener.onFABHide();
            distance = 0;
        } else if (distance < -THRESHOLD * 2 && !visible) {
            visible = true;

            fcbStateListener.onFABShow();
            distance = 0;
        }

        // Only movement toward a toggle is counted; scrolling back does not reduce the total.
        if (visible && dy > 0 || (!visible && dy < 0)) {
            distance += dy;
        }
    }

    /**
     * distance keeps its current value when this is called.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
