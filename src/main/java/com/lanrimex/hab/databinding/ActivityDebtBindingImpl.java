/*
 * Concrete binding for the debt screen, which has no variables or expressions; it only locates the
 * seven layout views and passes them to its parent. The dirty flag keeps the base class's rebind
 * cycle running, but executeBindings has nothing to update and just clears it.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lanrimex.hab.R;

public class ActivityDebtBindingImpl extends ActivityDebtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, and the ids map to slots 1 to 6. This matches the count of 7
        // given to mapBindings and the indexes the constructor reads.
        sViewsWithIds.put(R.id.title_box, 1);
        sViewsWithIds.put(R.id.backspace, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.help, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.add, 6);
    }
    private long mDirtyFlags = -1L;

    public ActivityDebtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDebtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[6]
            , (ImageButton) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ViewPager2) bindings[5]
            , (TabLayout) bindings[3]
            , (LinearLayout) bindings[1]
            );
        // Clears the tag used to find the root while mapping.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it marks a pending pass that executeBindings will
                // clear.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flag is the whole pass, and
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
}
