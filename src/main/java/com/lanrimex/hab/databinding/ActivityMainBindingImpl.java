/*
 * Connects the activity_main layout to ActivityMainBinding and to the nested NavMainBinding for
 * the included nav_main layout. The constructor maps an 11-slot view array, hands the views to the
 * superclass, registers nav as a contained binding and calls invalidateAll. Refresh, pending
 * checks and the lifecycle owner are all forwarded to nav. executeBindings only clears this
 * binding's flags and runs nav's pending bindings. A change reported by nav as local field 0 sets
 * bit 0x1 of mDirtyFlags.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanrimex.hab.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per view slot. setIncludes(1, ...) records that the view
        // in slot 1, navView, holds a nav_main include whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"nav_main"},
            new int[] {2},
            new int[] {R.layout.nav_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids fill slots 3 to 10, after the root at 0, navView at 1 and the nav binding
        // at 2, giving the 11 slots passed to mapBindings.
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.nav_bar, 4);
        sViewsWithIds.put(R.id.toggle, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.search_button, 7);
        sViewsWithIds.put(R.id.pager, 8);
        sViewsWithIds.put(R.id.fabAdd, 9);
        sViewsWithIds.put(R.id.fabTransfer, 10);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one slot, which setContainedBinding fills with nav.
        // This is why onFieldChange handles local field 0.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.lanrimex.hab.databinding.NavMainBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            );
        this.drawerLayout.setTag(null);
        // Registering nav as contained lets its property changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.nav);
        this.navView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4 as the full-refresh marker and also invalidates nav, so both
                // layouts are redrawn on the next pass.
                mDirtyFlags = 0x4L;
        }
        nav.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's own bits or nav's are set.
        if (nav.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.BookEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.BookEntry Data) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mData. The value is returned by getData but changes no view
        // here.
        this.mData = Data;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to nav, so the included layout follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        nav.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNav((com.lanrimex.hab.databinding.NavMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNav(com.lanrimex.hab.databinding.NavMainBinding Nav, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from nav marks bit 0x1. Returning true tells the base class that the
            // change affects this binding, while any other id returns false and is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's own bits, then executeBindingsOn(nav) runs nav's bindings if
            // nav has pending work.
            mDirtyFlags = 0;
        }
            executeBindingsOn(nav);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
