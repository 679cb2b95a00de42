/*
 * Fills one timeline row from a RecordWithClassificationEntry: the classification icon and name,
 * the formatted amount and the billing time from DateUtils.getTimelineTime. It also shows a detail
 * text only when non-empty and a view that is visible only for a positive refund. setData stores
 * the record, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings drains the flags under the lock and, when either bit is present, recomputes
 * every value and pushes it to the seven bound views. It ORs extra branch bits into its local copy
 * only.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ItemReimbursementSecondBindingImpl extends ItemReimbursementSecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 of the nine-slot array hold the id-only views; slots 0 to 6 are the tagged
        // views written in executeBindings.
        sViewsWithIds.put(R.id.timeline_content, 7);
        sViewsWithIds.put(R.id.checkbox, 8);
    }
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
    private final com.lanrimex.hab.view.NumberTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemReimbursementSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 9 views, indexed by the layout tags and by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemReimbursementSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapping used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lanrimex.hab.view.NumberTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Queues the first binding, so the row shows default values (hidden refund and detail
        // views) before any record arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the invalidate-all bit 0x2, which the 0x3 masks in
                // executeBindings treat exactly like a data change.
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
        // Only variable id 18 is accepted; any other id returns false, and an object of the wrong
        // type throws ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 18, then queues the rebind that applies the new
        // record.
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
            // Draining under the lock means a concurrent setData either lands in this pass or
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int dataClassificationIcon = 0;
        java.lang.String dataClassificationName = null;
        com.lanrimex.hab.database.entry.RecordWithClassificationEntry data = mData;
        boolean dataRefundAmountCompareToZeroInt0 = false;
        java.util.Date dataBillingAt = null;
        boolean textUtilsIsEmptyDataDetail = false;
        java.math.BigDecimal dataRefundAmount = null;
        java.math.BigDecimal dataAmount = null;
        java.lang.String JavaUtilsFormatBigDecimalDataAmount = null;
        boolean dataRefundAmountJavaLangObjectNull = false;
        boolean dataRefundAmountPositive = false;
        java.lang.String dataDetail = null;
        int dataRefundAmountPositiveViewVISIBLEViewGONE = 0;
        int textUtilsIsEmptyDataDetailViewGONEViewVISIBLE = 0;
        java.lang.String UtilsGetTimelineTimeDataBillingAt = null;

        // Every block below keys on 0x3, so setting the record or a full invalidation recomputes
        // all values at once. With a null record every read is skipped, leaving icon 0, null
        // texts, a null refund and a null date for getTimelineTime.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (data != null) {
                        // read data.classificationIcon()
                        dataClassificationIcon = data.classificationIcon();
                        // read data.billingAt
                        dataBillingAt = data.billingAt;
                        // read data.refundAmount
                        dataRefundAmount = data.refundAmount;
                        // read data.detail()
                        dataDetail = data.detail();
                        // read data.classificationName()
                        dataClassificationName = data.classificationName();
                        // read data.amount
                        dataAmount = data.amount;
                    }


                    // read com.lanrimex.hab.utils.DateUtils.getTimelineTime(data.billingAt)
                    UtilsGetTimelineTimeDataBillingAt = com.lanrimex.hab.utils.DateUtils.getTimelineTime(dataBillingAt);
                    // read (data.refundAmount) != (null)
                    dataRefundAmountJavaLangObjectNull = (dataRefundAmount) != (null);
                    // read android.text.TextUtils.isEmpty(data.detail())
                    textUtilsIsEmptyDataDetail = android.text.TextUtils.isEmpty(dataDetail);
                    // read Utils.FormatBigDecimal(data.amount)
                    JavaUtilsFormatBigDecimalDataAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataAmount);
                // Bits 0x20 (refund present) and 0x10 (refund null) are added to the local copy
                // only; 0x20 gates the compareToZero call below, so that call never receives a
                // null refund.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataRefundAmountJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Bits 0x80 (empty detail) and 0x40 (non-empty) record the detail branch; the
                // expression after them makes the detail view GONE for null or "" and VISIBLE
                // otherwise.
                if((dirtyFlags & 0x3L) != 0) {
                    if(textUtilsIsEmptyDataDetail) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read TextUtils.isEmpty(data.detail()) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyDataDetailViewGONEViewVISIBLE = ((textUtilsIsEmptyDataDetail) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: a refundAmount of 12.50 sets 0x20, so compareToZero is consulted and a result
        // above 0 makes the flag true. A null refund sets 0x10 instead, this block is skipped and
        // the flag keeps its default false.
        if ((dirtyFlags & 0x20L) != 0) {



                    // read com.lanrimex.hab.utils.Utils.compareToZero(data.refundAmount) > 0
                    dataRefundAmountCompareToZeroInt0 = ((com.lanrimex.hab.utils.Utils.compareToZero(dataRefundAmount)) > (0));
        }

        // The refund view becomes VISIBLE only when the refund is non-null and compareToZero
        // returns a positive number; bits 0x8 and 0x4 note that outcome in the local copy.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (data.refundAmount) != (null) ? Utils.compareToZero(data.refundAmount) > 0 : false
                dataRefundAmountPositive = ((dataRefundAmountJavaLangObjectNull) ? (dataRefundAmountCompareToZeroInt0) : (false));
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataRefundAmountPositive) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read the refund flag above ? View.VISIBLE : View.GONE
                dataRefundAmountPositiveViewVISIBLEViewGONE = ((dataRefundAmountPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The detail view's visibility is applied before its text, and the icon resource id goes
        // to the project's DataBinding.setImageDrawable adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.mboundView1, dataClassificationIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataClassificationName);
            this.mboundView3.setVisibility(dataRefundAmountPositiveViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(textUtilsIsEmptyDataDetailViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, JavaUtilsFormatBigDecimalDataAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, UtilsGetTimelineTimeDataBillingAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
