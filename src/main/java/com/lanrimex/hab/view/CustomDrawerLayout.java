/*
 * A DrawerLayout that only claims touches near its side edges, or while a drawer is open or
 * visible. The constructor converts EDGE_SIZE of 20 dp to pixels with rounding; at density 3 this
 * gives 60.5 px. isEdge then tests the touch x against that width from both the left and right
 * sides.
 */
package com.lanrimex.hab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class CustomDrawerLayout extends DrawerLayout {
    private static final int EDGE_SIZE = 20;
    private float mEdgeSize;
    
    public CustomDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public CustomDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mEdgeSize = EDGE_SIZE * density + 0.5f;
    }

    private boolean isEdge(MotionEvent event) {
        return event.getX() <= mEdgeSize || event.getX() >= getWidth() - mEdgeSize;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result;
        // super still handles every event first, so the drawer's drag state stays current.
        // Returning false afterwards, for a mid-screen touch with both drawers closed, reports the
        // event as not consumed.
        result = super.onTouchEvent(ev);
        if (!isEdge(ev) && !isDrawerOpen(GravityCompat.START) && !isDrawerVisible(GravityCompat.START) && !isDrawerOpen(GravityCompat.END) && !isDrawerVisible(GravityCompat.END)) {
            return false;
        }
        return result;
    }
}
