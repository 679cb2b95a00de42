/*
 * Binds one AccountEntry to a tag chip. The account name goes into the text view, Utils.getResId
 * turns the icon string into a drawable id for the icon, and the row background is colorUnderline
 * when isChecked is true and colorWhite otherwise. setData stores the account and sets dirty bit
 * 0x1, and invalidateAll sets 0x2; each requests a rebind. executeBindings copies and clears those
 * bits under the lock, reads name, isChecked and icon once, and updates all three views when
 * either bit was set.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;

public class ItemSearchTagAccountBindingImpl extends ItemSearchTagAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // con is found by id and placed in slot 3 of the four-slot array. Slots 0 to 2 hold the
        // tagged root, icon and name views.
        sViewsWithIds.put(R.id.con, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSearchTagAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four view slots from the inflated root for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Hands slots 3 and 1 to the base class as con and icon, with zero observed fields, then
     * clears the binding tags on the captured views. invalidateAll replaces the all-ones initial
     * dirty value with 0x2, so the first pass binds everything.
     */
    private ItemSearchTagAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.AccountEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.AccountEntry Data) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.AccountEntry mData = this.mData;
        java.lang.String dataName = null;
        boolean dataIsChecked = false;
        int dataIsCheckedJavaLangInt0ColorColorUnderlineColorWhite = 0;
        int dataIconJavaLangInt0 = 0;
        java.lang.String dataIcon = null;

        // Any dirty bit recomputes all three values. Bits 0x4 and 0x8 record the isChecked outcome
        // in the local copy only.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mData != null) {
                    // read data.name
                    dataName = mData.name;
                    // read data.isChecked
                    dataIsChecked = mData.isChecked;
                    // read data.icon
                    dataIcon = mData.icon;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read data.isChecked ? @color/colorUnderline : @color/colorWhite
            dataIsCheckedJavaLangInt0ColorColorUnderlineColorWhite = dataIsChecked ? getColorFromResource(mboundView0, R.color.colorUnderline) : getColorFromResource(mboundView0, R.color.colorWhite);
            // read com.lanrimex.hab.utils.Utils.getResId(data.icon)
            dataIconJavaLangInt0 = com.lanrimex.hab.utils.Utils.getResId(dataIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read com.lanrimex.hab.utils.Utils.getResId(data.icon)
            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.icon, dataIconJavaLangInt0);
            // The chosen colour int is wrapped in a drawable and set as the root background,
            // replacing the previous background on every pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(dataIsCheckedJavaLangInt0ColorColorUnderlineColorWhite));
            // read data.name
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): !data.isChecked
        flag 3 (0x8L): data.isChecked
    flag mapping end*/
}
