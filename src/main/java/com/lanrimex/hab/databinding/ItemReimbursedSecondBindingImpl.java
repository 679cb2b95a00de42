/*
 * Fills one reimbursed record row from a RecordWithClassificationEntry. Six views are mapped from
 * the layout by index: a root LinearLayout, one ImageView and four TextViews. setData or
 * setVariable stores the entry, raises the data bit and schedules a rebind. executeBindings reads
 * the icon, classification name, detail, amount and billingAt. It turns the amount into text with
 * Utils.FormatBigDecimal and billingAt with DateUtils.getTimelineTime, then writes all five views
 * in one pass.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Reimbursed record binding. Dirty bits are 0x1 for data and 0x2 for everything.
 */
public class ItemReimbursedSecondBindingImpl extends ItemReimbursedSecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemReimbursedSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots for indices 0 to 5; with no includes and no id map, each slot comes from a
        // view tagged in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemReimbursedSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; the entry is read only when a pass runs, so a change
        // inside it is not shown until setData or invalidateAll is called again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the ImageView; the other slots cast to TextView, so the layout must keep this
        // order or the casts fail.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces a complete first pass even if no record is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the word; it alone passes the 0x3 test, so pending data bits need
                // not be kept.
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
        // 18 matches the id notified by setData; other ids return false. A value of the wrong type
        // throws ClassCastException here.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.RecordWithClassificationEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.RecordWithClassificationEntry Data) {
        this.mData = Data;
        synchronized(this) {
            // OR preserves any outstanding full-refresh bit.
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
        // The lock makes reading and zeroing the flags atomic with respect to the setters, so no
        // bit raised by a concurrent setter is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.RecordWithClassificationEntry data = mData;
        int dataClassificationIcon = 0;
        java.lang.String dataClassificationName = null;
        java.lang.String dataDetail = null;
        java.math.BigDecimal dataAmount = null;
        java.util.Date dataBillingAt = null;
        java.lang.String formattedAmount = null;
        java.lang.String timelineTime = null;

        // With null data, the icon value is 0, the texts are null, and both helpers are called
        // with null; what they return for null decides what the amount and time views show.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.classificationIcon()
                    dataClassificationIcon = data.classificationIcon();
                    // read data.classificationName()
                    dataClassificationName = data.classificationName();
                    // read data.detail()
                    dataDetail = data.detail();
                    // read data.amount
                    dataAmount = data.amount;
                    // read data.billingAt
                    dataBillingAt = data.billingAt;
                }

                // read Utils.FormatBigDecimal(data.amount)
                formattedAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataAmount);
                // read DateUtils.getTimelineTime(data.billingAt)
                timelineTime = com.lanrimex.hab.utils.DateUtils.getTimelineTime(dataBillingAt);
        }
        // All five views are written together under the same mask as the computation, so a row
        // never mixes values from two different records.
        if ((dirtyFlags & 0x3L) != 0) {

            // The int from classificationIcon() goes to the app's own image helper, so how 0 is
            // handled depends on that helper.
            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.mboundView1, dataClassificationIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataClassificationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formattedAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, timelineTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
