/*
 * Binds one icon-picker cell by keeping an IconEntry and showing its icon with a background that
 * depends on isChecked. setData and invalidateAll put bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears them, resolves the icon name
 * through Utils.getResId and writes the background and image. The constructor's invalidateAll
 * ensures the cell is bound once before data arrives.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Icon cell binding. Dirty bits are 0x1 for data and 0x2 for everything. The chosen icon gets a
 * grey background.
 */
public class ItemIconContentBindingImpl extends ItemIconContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id. Both the root and the image are found through binding
        // tags, which is why mapBindings needs just 2 slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemIconContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the LinearLayout root and index 1 the ImageView. The private constructor
        // casts each to that type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemIconContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is kept, but that still falls inside the 0x3 mask, so both the
                // background and the icon are redrawn.
                mDirtyFlags = 0x2L;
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
        // 18 is the id setData reports through notifyPropertyChanged. A mismatched object type
        // fails the cast, while null is accepted and empties the cell.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.IconEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.IconEntry Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block lets a setData made during the view writes
            // leave fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.IconEntry data = mData;
        java.lang.String dataIcon = null;
        boolean dataIsChecked = false;
        int dataIconResId = 0;
        int dataIsCheckedColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the icon name is null and isChecked is false. getResId then
                // receives null, and the background colour is 0x0, a transparent fill.
                if (data != null) {
                    // read data.icon
                    dataIcon = data.icon;
                    // read data.isChecked
                    dataIsChecked = data.isChecked;
                }

                // read Utils.getResId(data.icon)
                dataIconResId = com.lanrimex.hab.utils.Utils.getResId(dataIcon);
                // read data.isChecked ? #e0e0e0 : transparent
                dataIsCheckedColor = ((dataIsChecked) ? (0xffe0e0e0) : (0x0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the colour in a drawable. An unchecked cell gets a
            // fully transparent background, and a checked one gets the opaque grey.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(dataIsCheckedColor));
            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.mboundView1, dataIconResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
