/*
 * Implements the budget binding by pushing three values into the three number text views under the
 * root frame. Each setter that affects a view stores its value, sets its bit in mDirtyFlags under
 * the object's lock and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. invalidateAll marks everything, so the first pass
 * after construction fills all three views, and setVariable reaches the same setters by numeric
 * id.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ContentMainBudgetBindingImpl extends ContentMainBudgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the button and pie chart are looked up by ID, at slots 4 and 5; slots 0 to 3 hold
        // the root and the three text views that expressions write to.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.budget_btn, 4);
        sViewsWithIds.put(R.id.pie_chart, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView1;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView2;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView3;

    public ContentMainBudgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 6 views, one slot per indexed view,
        // which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentMainBudgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.lanrimex.hab.view.MainBudgetPieChartView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lanrimex.hab.view.NumberTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.lanrimex.hab.view.NumberTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lanrimex.hab.view.NumberTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks every view dirty so the first rebind sets all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: earlier bits are replaced by the
                // rebind-all bit, and every mask in executeBindings includes that bit.
                mDirtyFlags = 0x20L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged, for example 20 for
        // dayAvgOutlay. A value of the wrong type fails the cast with ClassCastException, and an
        // unknown id returns false with nothing changed.
        if (20 == variableId) {
            setDayAvgOutlay((java.math.BigDecimal) variable);
        }
        else if (51 == variableId) {
            setRemainingDayAvgOutlay((java.math.BigDecimal) variable);
        }
        else if (50 == variableId) {
            setRemainingBudget((java.math.BigDecimal) variable);
        }
        else if (70 == variableId) {
            setTotalBudget((com.lanrimex.hab.database.entry.BudgetEntry) variable);
        }
        else if (73 == variableId) {
            setTotalOutlay((java.math.BigDecimal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDayAvgOutlay(@Nullable java.math.BigDecimal DayAvgOutlay) {
        this.mDayAvgOutlay = DayAvgOutlay;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a concurrent pass cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setRemainingBudget(@Nullable java.math.BigDecimal RemainingBudget) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // never reads this field.
        this.mRemainingBudget = RemainingBudget;
    }
    public void setRemainingDayAvgOutlay(@Nullable java.math.BigDecimal RemainingDayAvgOutlay) {
        this.mRemainingDayAvgOutlay = RemainingDayAvgOutlay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setTotalBudget(@Nullable com.lanrimex.hab.database.entry.BudgetEntry TotalBudget) {
        this.mTotalBudget = TotalBudget;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setTotalOutlay(@Nullable java.math.BigDecimal TotalOutlay) {
        // Like setRemainingBudget, this only stores a value that executeBindings does not read.
        this.mTotalOutlay = TotalOutlay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so bits set during this pass schedule
        // the next pass instead of being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal dayAvgOutlay = mDayAvgOutlay;
        java.math.BigDecimal remainingDayAvgOutlay = mRemainingDayAvgOutlay;
        com.lanrimex.hab.database.entry.BudgetEntry totalBudget = mTotalBudget;

        // Mask 0x21 is dayAvgOutlay plus rebind-all. After construction the flags are 0x20, so all
        // three blocks run; after only setTotalBudget they are 0x8, so only the 0x28 block updates
        // mboundView1.
        if ((dirtyFlags & 0x21L) != 0) {
            java.lang.String mboundView2FormatBigDecimaldayAvgOutlayJavaLangStringNull = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dayAvgOutlay);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2FormatBigDecimaldayAvgOutlayJavaLangStringNull);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            java.lang.String mboundView1FormatBigDecimaltotalBudgetBudgetJavaLangStringNull = null;
            java.math.BigDecimal totalBudgetBudget = null;

            // A null budget entry leaves the amount null, and that null is still passed to the
            // formatter, so the text is rewritten rather than left stale.
            if (totalBudget != null) {
                totalBudgetBudget = totalBudget.budget;
            }

            mboundView1FormatBigDecimaltotalBudgetBudgetJavaLangStringNull = com.lanrimex.hab.utils.Utils.FormatBigDecimal(totalBudgetBudget);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1FormatBigDecimaltotalBudgetBudgetJavaLangStringNull);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            java.lang.String mboundView3FormatBigDecimalremainingDayAvgOutlayJavaLangStringNull = com.lanrimex.hab.utils.Utils.FormatBigDecimal(remainingDayAvgOutlay);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3FormatBigDecimalremainingDayAvgOutlayJavaLangStringNull);
        }
    }
    // bits: 0x1 dayAvgOutlay, 0x2 remainingDayAvgOutlay, 0x8 totalBudget, 0x20 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
