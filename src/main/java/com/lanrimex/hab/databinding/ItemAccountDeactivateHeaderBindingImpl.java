/*
 * Binds an AccountSumAmountEntry to a three-view header row: a LinearLayout root, a text for the
 * type and a NumberTextView for the bracketed sum. setData stores the entry, sets bit 0x1 under
 * the lock and requests a rebind; invalidateAll instead sets 0x2. executeBindings takes and clears
 * the bits, and on either one reads both fields and writes both texts.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAccountDeactivateHeaderBindingImpl extends ItemAccountDeactivateHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither included layouts nor id-only views exist here, so mapBindings only collects the
        // three bound views.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView2;

    public ItemAccountDeactivateHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count; the views are expected at indexes 0 to 2 and are cast to their
        // types in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAccountDeactivateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.lanrimex.hab.view.NumberTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both texts are written even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value from the field initializer; the
                // mask 0x3 in executeBindings accepts it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 exists here; other ids return false, and a value of another type
        // throws ClassCastException at the cast.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.AccountSumAmountEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.lanrimex.hab.database.entry.AccountSumAmountEntry Data) {
        this.mData = Data;
        synchronized(this) {
            // The entry is stored before the bit is set, so the pass requested below sees the new
            // entry.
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
            // Reading and clearing in one locked step keeps a setter that runs during binding from
            // having its change dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.AccountSumAmountEntry data = mData;
        java.lang.String stringUtilsFormatBigDecimalDataSumAmount = null;
        java.lang.String dataTypeStr = null;
        java.math.BigDecimal dataSumAmount = null;

        // Both the data bit and the full-refresh bit lead to the same work, so one mask covers
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            // With null data both fields stay null, yet the formatting below still runs with a
            // null sumAmount.
            if (data != null) {
                // read data.typeStr
                dataTypeStr = data.typeStr;
                // read data.sumAmount
                dataSumAmount = data.sumAmount;
            }


                // read "[ " + com.lanrimex.hab.utils.Utils.FormatBigDecimal(data.sumAmount)
                stringUtilsFormatBigDecimalDataSumAmount = "[ " + com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataSumAmount);
                // read "[ " + com.lanrimex.hab.utils.Utils.FormatBigDecimal(data.sumAmount) + " ]"
                stringUtilsFormatBigDecimalDataSumAmount = stringUtilsFormatBigDecimalDataSumAmount + " ]";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written together, since they come from the same entry and the same
            // dirty bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTypeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringUtilsFormatBigDecimalDataSumAmount);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
