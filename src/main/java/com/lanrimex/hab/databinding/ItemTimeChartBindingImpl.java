/*
 * Binds the item_time_chart layout by locating its views; it never writes to them. The static
 * table maps six view ids to slots 1 through 6, with slot 0 holding the root LinearLayout. The
 * constructor passes those slots to the base in the base's parameter order. With no variables, the
 * dirty flag records only the initial full invalidation, and executeBindings just clears it.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ItemTimeChartBindingImpl extends ItemTimeChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives a view's slot. For example, R.id.amount maps to 4, which the
        // constructor reads back as bindings[4] for amount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.unit, 2);
        sViewsWithIds.put(R.id.proportion, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.progress_bar_a, 5);
        sViewsWithIds.put(R.id.progress_bar_b, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flags: 0x1 everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTimeChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTimeChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor, for example time from slot 1 and
        // proportion from slot 3.
        super(bindingComponent, root, 0
            , (com.lanrimex.hab.view.NumberTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests a rebind, and that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0, so no fields are observed and every change
        // callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the pass's only effect, so hasPendingBindings returns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
