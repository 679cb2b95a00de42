/*
 * Shows a sum-amount entry and an integer type in four text views; the title box, back button and
 * list are kept only as plain view references. Each setter stores its value, sets a dirty bit (0x1
 * for the entry, 0x2 for the type; invalidateAll uses 0x4) and asks for a rebind. executeBindings
 * then takes and clears those bits under the object's lock and rewrites only the views whose
 * inputs changed. Type 0 selects the outlay total and labels; any other value selects the income
 * total and labels.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;

@SuppressWarnings("unchecked")
public class ActivityTimeChartBindingImpl extends ActivityTimeChartBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the three views that have ids but no bound text in slots 5 to 7 of the bindings array;
     * slot 0 is the root and slots 1 to 4 are the bound text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_box, 5);
        sViewsWithIds.put(R.id.backspace, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    /**
     * Bound text views: slot 1 shows the subscript string plus the type label, 2 the time
     * interval, 3 the total label and 4 the formatted amount.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView4;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    public ActivityTimeChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot per view from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTimeChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which matches onFieldChange
        // returning false; the view arguments must follow the base constructor's order: back
        // button, root layout, list, title box.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears each captured view's tag once it has been placed in the bindings array.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lanrimex.hab.view.NumberTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so all four text views are filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only bit 0x4, which every mask in
                // executeBindings (0x7, 0x5, 0x6) contains, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 60 and 76, so the caller can tell the variable is
        // not on this layout; a null value for id 76 fails when it is unboxed into setType's int
        // parameter.
        if (60 == variableId) {
            setSumAmount((com.lanrimex.hab.database.entry.SumAmountWithTypeEntry) variable);
        }
        else if (76 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSumAmount(@Nullable com.lanrimex.hab.database.entry.SumAmountWithTypeEntry SumAmount) {
        this.mSumAmount = SumAmount;
        synchronized(this) {
            // Bit 0x1 drives the time-interval text (mask 0x5), and through mask 0x7 also the
            // label and amount texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x2 drives the total label (mask 0x6) and the label and amount (mask 0x7), but
            // not the time interval.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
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
            // The bits are copied and cleared while the lock is held, so a setter that runs during
            // this pass sets new bits and schedules another pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.SumAmountWithTypeEntry sumAmount = mSumAmount;
        int type = mType;
        java.lang.String sumAmountTypeTextB = null;
        boolean typeOUTLAYViewGONEViewVISIBLE = false;
        java.lang.String sumAmountTypeTextA = null;
        java.math.BigDecimal amountTypeDecimal = null;
        java.lang.String sumAmountFullSubscriptStr = null;
        java.lang.String stringUtilsFormatBigDecimalInt1 = null;
        java.lang.String typeString = null;
        java.lang.String sumAmountTimeInterval = null;
        java.math.BigDecimal amountTypeDecimal_sumAmountOutlaySumAmount_sumAmountIncomeSumAmount = null;

        // Example: after only setType(1), dirtyFlags is 0x2. This block runs, type is not 0, so
        // 0x8 is added and the income total is read below. Both 0x5 checks fail (0xA & 0x5 == 0),
        // so the time interval is left as it is, while mboundView1, 3 and 4 are rewritten.
        if ((dirtyFlags & 0x7L) != 0) {
            sumAmountFullSubscriptStr = ((sumAmount) != (null)) ? sumAmount.getFullSubscriptStr() : null;
            // type 0 is outlay, anything else is income
            typeOUTLAYViewGONEViewVISIBLE = ((type) == (0));

            if ((dirtyFlags & 0x7L) != 0) {
                if(typeOUTLAYViewGONEViewVISIBLE) {
                        // 0x10 picks the outlay total below and 0x8 the income total; these bits
                        // live only in the local copy.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            typeString =  typeOUTLAYViewGONEViewVISIBLE?"支出":"收入";
            sumAmountTypeTextA =  typeOUTLAYViewGONEViewVISIBLE?"总支出":"总收入";


            // Subscript string followed by the type label picked above.
            sumAmountTypeTextB = sumAmountFullSubscriptStr + typeString;
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // When sumAmount is null the chosen total stays null.
                if (sumAmount != null) {
                    // read sumAmount.outlaySumAmount
                    amountTypeDecimal_sumAmountOutlaySumAmount_sumAmountIncomeSumAmount = sumAmount.outlaySumAmount;
                }
                amountTypeDecimal = amountTypeDecimal_sumAmountOutlaySumAmount_sumAmountIncomeSumAmount;
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (sumAmount != null) {
                    // read sumAmount.incomeSumAmount
                    amountTypeDecimal_sumAmountOutlaySumAmount_sumAmountIncomeSumAmount = sumAmount.incomeSumAmount;
                }
                amountTypeDecimal = amountTypeDecimal_sumAmountOutlaySumAmount_sumAmountIncomeSumAmount;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Recomputed on any change, because the shown amount depends on both the entry and the
            // type.
            stringUtilsFormatBigDecimalInt1 = com.lanrimex.hab.utils.Utils.FormatBigDecimal(amountTypeDecimal);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                if (sumAmount != null) {
                    // read sumAmount.timeInterval
                    sumAmountTimeInterval = sumAmount.getTimeInterval();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView4 is a NumberTextView handed to the TextView adapter, so it must be a
            // TextView subclass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sumAmountTypeTextB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringUtilsFormatBigDecimalInt1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sumAmountTimeInterval);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The total label depends only on type, so mask 0x6 (type or full refresh) is enough
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, sumAmountTypeTextA);
        }
    }
}
