/*
 * Fills the timeline header card from a SumAmountWithTypeEntry: a date line, plus an outlay amount
 * and an income amount that are each shown only when positive. The constructor maps the inflated
 * views into fields and calls invalidateAll, and setData marks the data flag and asks for a
 * rebind. executeBindings later consumes the flags and writes text and visibility. mDirtyFlags is
 * the state these methods share, and it is only read or changed under the object's lock.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;

public class ItemTimelineHeaderBindingImpl extends ItemTimelineHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots after the bound views; here
        // header takes index 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView5;

    public ItemTimelineHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 5 hold the views used in expressions, and index 6 holds header
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTimelineHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Each mapped view's tag is cleared once it is stored in a field; setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lanrimex.hab.view.NumberTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lanrimex.hab.view.NumberTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with the full-refresh bit, so the first
        // executeBindings fills every view even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything and bit 0x1 means data changed; either one
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setData or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted, the same id setData passes to notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.SumAmountWithTypeEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.SumAmountWithTypeEntry Data) {
        // The field is set before the flag is raised, so the rebind that follows always sees the
        // new entry.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so only
        // setData or invalidateAll cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setData that runs during
            // this pass raises the flag again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal dataOutlaySumAmount = null;
        java.math.BigDecimal dataIncomeSumAmount = null;
        java.lang.String dataStartTimeGetWordDate = null;
        com.lanrimex.hab.database.entry.SumAmountWithTypeEntry data = mData;
        java.lang.String dataOutlaySumAmountFormatBigDecimal = null;
        int dataOutlaySumAmountCompareToZeroMViewsVISIBLEMViewsGONE = 0;
        java.lang.String dataStartTimeGetWeekdayStr = null;
        int dataIncomeSumAmountCompareToZeroMViewsVISIBLEMViewsGONE = 0;
        java.lang.String dataIncomeSumAmountFormatBigDecimal = null;
        java.util.Date dataStartTime = null;
        java.lang.String dataStartTimeGetWordDateJavaLangStringCzhou = null;
        int dataOutlaySumAmountCompareToZero = 0;
        int dataIncomeSumAmountCompareToZero = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the date and both amounts stay null, and those nulls are passed
                // straight to the DateUtils and Utils helpers.
                if (data != null) {
                    // read data.startTime
                    dataStartTime = data.startTime;
                    // read data.outlaySumAmount
                    dataOutlaySumAmount = data.outlaySumAmount;
                    // read data.incomeSumAmount
                    dataIncomeSumAmount = data.incomeSumAmount;
                }

                // read data.startTime.getWordDate()
                dataStartTimeGetWordDate = DateUtils.getWordDate(dataStartTime);

                // The header text is the word date, three spaces and a fixed character, then this
                // weekday string; for example "A" and "B" give "A   周B".
                dataStartTimeGetWeekdayStr = DateUtils.getWeekdayStr(dataStartTime);

                // read data.outlaySumAmount.FormatBigDecimal()
                dataOutlaySumAmountFormatBigDecimal = Utils.FormatBigDecimal(dataOutlaySumAmount);
                // read data.outlaySumAmount.compareToZero()
                dataOutlaySumAmountCompareToZero = Utils.compareToZero(dataOutlaySumAmount);
                // read data.incomeSumAmount.FormatBigDecimal()
                dataIncomeSumAmountFormatBigDecimal = Utils.FormatBigDecimal(dataIncomeSumAmount);
                // read data.incomeSumAmount.compareToZero()
                dataIncomeSumAmountCompareToZero = Utils.compareToZero(dataIncomeSumAmount);

                // An outlay result from Utils.compareToZero above 0 selects VISIBLE, otherwise
                // GONE; for example 1 shows the pair, while 0 or -1 hides it. The income check
                // below follows the same rule.
                if((dirtyFlags & 0x3L) != 0) {
                    if((dataOutlaySumAmountCompareToZero) > (0)) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if((dataIncomeSumAmountCompareToZero) > (0)) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read (data.startTime.getWordDate() + "   周") + (data.startTime.getWeekdayStr())
                dataStartTimeGetWordDateJavaLangStringCzhou = ((dataStartTimeGetWordDate) + ("   周")) + (dataStartTimeGetWeekdayStr);
                // read data.outlaySumAmount.compareToZero() > 0 ? VISIBLE : GONE
                dataOutlaySumAmountCompareToZeroMViewsVISIBLEMViewsGONE = (dataOutlaySumAmountCompareToZero) > (0) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read data.incomeSumAmount.compareToZero() > 0 ? VISIBLE : GONE
                dataIncomeSumAmountCompareToZeroMViewsVISIBLEMViewsGONE = (dataIncomeSumAmountCompareToZero) > (0) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataStartTimeGetWordDateJavaLangStringCzhou);
            // The outlay label and its amount share one visibility value, as do the income pair
            // below, so a label is never shown without its number.
            this.mboundView2.setVisibility(dataOutlaySumAmountCompareToZeroMViewsVISIBLEMViewsGONE);
            this.mboundView3.setVisibility(dataOutlaySumAmountCompareToZeroMViewsVISIBLEMViewsGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataOutlaySumAmountFormatBigDecimal);
            this.mboundView4.setVisibility(dataIncomeSumAmountCompareToZeroMViewsVISIBLEMViewsGONE);
            this.mboundView5.setVisibility(dataIncomeSumAmountCompareToZeroMViewsVISIBLEMViewsGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataIncomeSumAmountFormatBigDecimal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
