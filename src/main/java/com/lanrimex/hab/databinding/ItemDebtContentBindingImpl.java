/*
 * Binds one debt row by keeping an AccountEntry and showing its icon, name and formatted amount.
 * setData and invalidateAll mark bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then snapshots and clears those bits, derives the icon resource id and the
 * amount text through Utils, and writes all three views together. The constructor calls
 * invalidateAll, so every row binds once even before data is set.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

/**
 * Debt row binding: icon, name and amount of a borrow or lend account. Dirty bits are 0x1 for
 * data and 0x2 for everything.
 */
public class ItemDebtContentBindingImpl extends ItemDebtContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container has no binding expression, so it is found by id and placed in slot 4. The
        // icon and the two TextViews are tagged views in slots 1 to 3.
        sViewsWithIds.put(R.id.con, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemDebtContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root at index 0 and indexes 1 to 4. The private constructor casts
        // each slot to the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDebtContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 still makes the next executeBindings rewrite all three views,
                // because its test uses the mask 0x3.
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
        // The id 18 matches the one setData passes to notifyPropertyChanged. A BackgroundEntry or
        // any other non-AccountEntry object would fail this cast.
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
            // The flags are swapped out under the lock so that a setData arriving during the view
            // writes leaves new bits and triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.AccountEntry data = mData;
        java.lang.String dataIcon = null;
        java.lang.String dataName = null;
        java.math.BigDecimal dataAmount = null;
        int dataIconResId = 0;
        java.lang.String formattedAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When data is null, icon, name and amount stay null. Utils.getResId and
                // Utils.FormatBigDecimal are then called with null, so both receive null for an
                // empty row.
                if (data != null) {
                    // read data.icon
                    dataIcon = data.icon;
                    // read data.name
                    dataName = data.name;
                    // read data.amount
                    dataAmount = data.amount;
                }

                // read Utils.getResId(data.icon)
                dataIconResId = com.lanrimex.hab.utils.Utils.getResId(dataIcon);
                // read Utils.FormatBigDecimal(data.amount)
                formattedAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataAmount);
        }
        // Both blocks test 0x3. A setData after the first bind leaves 0x1, and 0x1 & 0x3 is 1, so
        // the icon, name and amount are all rewritten at once.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.mboundView1, dataIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formattedAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
