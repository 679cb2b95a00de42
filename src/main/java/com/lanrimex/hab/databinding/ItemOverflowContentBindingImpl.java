/*
 * Renders one SumAmountWithTypeEntry into a row showing subscript, year string, income, outlay and
 * balance, where balance is income minus outlay. Four of these views switch from black to the
 * main_card_title colour when the entry reports isEmpty. setData sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the mask under the lock, derives
 * every value, and then writes them to the views when either bit is set. A null entry leaves all
 * strings and amounts null and isEmpty false, so the colours fall back to black.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.utils.Utils;

public class ItemOverflowContentBindingImpl extends ItemOverflowContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lanrimex.hab.view.CalendarTextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView3;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView4;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView5;

    public ItemOverflowContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots by binding index: the root at 0 and the five text views at 1
        // to 5. No views are looked up by id because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOverflowContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lanrimex.hab.view.CalendarTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lanrimex.hab.view.NumberTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lanrimex.hab.view.NumberTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lanrimex.hab.view.NumberTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Binds once at construction, so the row reflects the current entry (null at first) before
        // any setData call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits rather than adding to them. The value 0x2 alone still
                // satisfies every 0x3 test in executeBindings.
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
        // 18 matches the id that setData passes to notifyPropertyChanged. Any other variable id
        // leaves the binding unchanged and returns false.
        if (18 == variableId) {
            setData((SumAmountWithTypeEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable SumAmountWithTypeEntry Data) {
        this.mData = Data;
        synchronized(this) {
            // Setting the bit under the lock pairs with the snapshot in executeBindings, so a call
            // made during a bind stays pending for the next pass.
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
            // The local copy is what the rest of this method tests, and the shared mask is reset
            // so that only changes made after this point trigger another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetYearStr = null;
        java.math.BigDecimal dataOutlaySumAmount = null;
        java.lang.String dataSubscript = null;
        java.math.BigDecimal dataIncomeSumAmount = null;
        boolean dataIsEmpty = false;
        int mboundView1TextColor = 0;
        int mboundView3TextColor = 0;
        int mboundView4TextColor = 0;
        int mboundView5TextColor = 0;
        java.lang.String dataIncomeSumAmountText = null;
        java.lang.String dataOutlaySumAmountText = null;
        java.lang.String dataBalanceText = null;

        SumAmountWithTypeEntry data = mData;

        // All display values are derived here before any view is touched. For example, income
        // 500.00 and outlay 120.50 give a balance of 379.50 before formatting. A null income makes
        // the balance passed to FormatBigDecimal null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without an entry, every local keeps its default: null strings and amounts, and
                // isEmpty false.
                if (data != null) {
                    // read data.subscript
                    dataSubscript = data.subscript;
                    // read data.isEmpty()
                    dataIsEmpty = data.isEmpty();
                    // read data.getYearStr()
                    dataGetYearStr = data.getYearStr();
                    // read data.outlaySumAmount
                    dataOutlaySumAmount = data.outlaySumAmount;
                    // read data.incomeSumAmount
                    dataIncomeSumAmount = data.incomeSumAmount;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // empty entries use the card title colour, the others black
                mboundView5TextColor = (dataIsEmpty) ? (ViewDataBinding.getColorFromResource(mboundView5, R.color.main_card_title)) : (ViewDataBinding.getColorFromResource(mboundView5, R.color.colorBlack));
                mboundView3TextColor = (dataIsEmpty) ? (ViewDataBinding.getColorFromResource(mboundView3, R.color.main_card_title)) : (ViewDataBinding.getColorFromResource(mboundView3, R.color.colorBlack));
                // Only the subscript and the three amount views follow the isEmpty colour rule.
                // The year view at slot 2 keeps the colour from its layout.
                mboundView1TextColor = (dataIsEmpty) ? (ViewDataBinding.getColorFromResource(mboundView1, R.color.main_card_title)) : (ViewDataBinding.getColorFromResource(mboundView1, R.color.colorBlack));
                mboundView4TextColor = (dataIsEmpty) ? (ViewDataBinding.getColorFromResource(mboundView4, R.color.main_card_title)) : (ViewDataBinding.getColorFromResource(mboundView4, R.color.colorBlack));
                // read Utils.FormatBigDecimal(data.outlaySumAmount)
                dataOutlaySumAmountText = Utils.FormatBigDecimal(dataOutlaySumAmount);
                // read Utils.FormatBigDecimal(data.incomeSumAmount)
                dataIncomeSumAmountText = Utils.FormatBigDecimal(dataIncomeSumAmount);
                // read Utils.FormatBigDecimal(data.incomeSumAmount.subtract(data.outlaySumAmount))
                dataBalanceText = Utils.FormatBigDecimal((dataIncomeSumAmount != null) ? (dataIncomeSumAmount.subtract(dataOutlaySumAmount)) : (null));
        }

        // Each text is written together with its colour, so binding a different entry replaces
        // both rather than leaving one from the previous entry.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setTextColor(mboundView1TextColor);
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one, which avoids needless relayouts on repeated binds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataSubscript);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGetYearStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataIncomeSumAmountText);
            this.mboundView3.setTextColor(mboundView3TextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataOutlaySumAmountText);
            this.mboundView4.setTextColor(mboundView4TextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataBalanceText);
            this.mboundView5.setTextColor(mboundView5TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
