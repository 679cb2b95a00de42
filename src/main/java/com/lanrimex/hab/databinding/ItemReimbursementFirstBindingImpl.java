/*
 * Binds a SumAmountWithTypeEntry to the first-level reimbursement row. The amount view gets
 * outlaySumAmount formatted by Utils.FormatBigDecimal, mboundView1 gets the subscript and
 * mboundView2 gets yearStr. setData stores the entry, raises dirty bit 0x2 and requests a rebind,
 * while invalidateAll sets bit 0x4. executeBindings later swaps the flags to zero under the lock
 * and writes the three texts when either bit is present. setNode stores the node, but the binding
 * pass never reads it.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ItemReimbursementFirstBindingImpl extends ItemReimbursementFirstBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three id-only views to slots 4 to 6 of the seven-slot array that mapBindings
        // fills; slots 0 to 3 hold the tagged views bound in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_box, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.iv, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lanrimex.hab.view.CalendarTextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemReimbursementFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 7 views, indexed by the layout tags and by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemReimbursementFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanrimex.hab.view.NumberTextView) bindings[3]
            , (com.buildware.widget.indeterm.IndeterminateCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clearing each tag removes the marker that mapping used to locate the view.
        this.amount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lanrimex.hab.view.CalendarTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first binding so the views receive values, or nulls, even before setData
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit; executeBindings treats it like a
                // data change because its mask 0x6 covers both bits.
                mDirtyFlags = 0x4L;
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
        // Variable id 41 routes to setNode and 18 to setData; any other id returns false so the
        // caller knows this layout lacks that variable. A wrong object type for a matching id
        // throws ClassCastException.
        if (41 == variableId) {
            setNode((com.lanrimex.hab.ui.reimbursement.reimbursable.tree.FirstNode) variable);
        }
        else if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.SumAmountWithTypeEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable com.lanrimex.hab.ui.reimbursement.reimbursable.tree.FirstNode Node) {
        // Stores the node only: no flag is raised and no rebind is requested.
        this.mNode = Node;
    }
    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.SumAmountWithTypeEntry Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of id 18 before queuing the rebind that pushes the new
        // values to the views.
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
            // Copying and zeroing under the same lock setData uses means a setData racing with
            // this pass leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String dataYearStr = null;
        com.lanrimex.hab.database.entry.SumAmountWithTypeEntry data = mData;
        java.math.BigDecimal dataOutlaySumAmount = null;
        java.lang.String dataSubscript = null;
        java.lang.String JavaUtilsFormatBigDecimalDataOutlaySumAmount = null;

        // Example: after setData alone dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so all three values
        // are recomputed; after setNode alone the flags stay 0 and nothing runs.
        if ((dirtyFlags & 0x6L) != 0) {



                    // With a null entry the three reads are skipped, FormatBigDecimal receives
                    // null, and the two text views are given null subscript and year.
                    if (data != null) {
                        // read data.yearStr
                        dataYearStr = data.getYearStr();
                        // read data.outlaySumAmount
                        dataOutlaySumAmount = data.outlaySumAmount;
                        // read data.subscript
                        dataSubscript = data.subscript;
                    }


                    // read Utils.FormatBigDecimal(data.outlaySumAmount)
                    JavaUtilsFormatBigDecimalDataOutlaySumAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataOutlaySumAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, JavaUtilsFormatBigDecimalDataOutlaySumAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataSubscript);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataYearStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
