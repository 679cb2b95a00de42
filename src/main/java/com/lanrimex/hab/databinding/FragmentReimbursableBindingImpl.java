/*
 * Binds three values, the selected amount, the total amount and the record count, onto the views
 * of the reimbursable layout. Each setter stores its value, sets one dirty bit under the object
 * lock, notifies listeners and requests a rebind. executeBindings then takes and clears the dirty
 * mask and recomputes only the view groups whose inputs changed: the split selected-amount texts
 * and button background, the summary sentence, and the summary visibility. The constructor maps
 * nine views, clears their tags and calls invalidateAll, so the first pass refreshes every view.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;

public class FragmentReimbursableBindingImpl extends FragmentReimbursableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the three id-only views slots 6 to 8 in the bindings array, after slots 0 to 5
        // that the constructor reads as bound views.
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.all_checkbox, 7);
        sViewsWithIds.put(R.id.reimbursement_btn, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.lanrimex.hab.view.CalendarTextView mboundView3;
    @NonNull
    private final com.lanrimex.hab.view.CalendarTextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FragmentReimbursableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: 0 to 5 for the bound views and 6 to 8 for the views listed in
        // sViewsWithIds, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReimbursableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.buildware.widget.indeterm.IndeterminateCheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lanrimex.hab.view.CalendarTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lanrimex.hab.view.CalendarTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links the root to this binding. invalidateAll then replaces the all-ones
        // field initializer with 0x8 so that the first pass refreshes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks in executeBindings (0x9, 0xe, 0xc), so this one
                // bit forces every group of updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left here means a rebind is still due, whether it came from invalidateAll or
            // from a setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its typed setter. An unknown id returns false and changes
     * nothing, and a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setTotalChooseAmount((java.math.BigDecimal) variable);
        }
        else if (68 == variableId) {
            setTotalAmount((java.math.BigDecimal) variable);
        }
        else if (74 == variableId) {
            setTotalRecords((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTotalChooseAmount(@Nullable java.math.BigDecimal TotalChooseAmount) {
        // Stores the value, marks bit 0x1 under the lock shared with executeBindings, notifies id
        // 71 and schedules a rebind. The other two setters follow the same steps with 0x2/68 and
        // 0x4/74.
        this.mTotalChooseAmount = TotalChooseAmount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setTotalAmount(@Nullable java.math.BigDecimal TotalAmount) {
        this.mTotalAmount = TotalAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setTotalRecords(@Nullable java.lang.Integer TotalRecords) {
        this.mTotalRecords = TotalRecords;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask in one locked step. A setter that runs during this pass then
        // sets fresh bits for the next pass, and those bits are not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal totalChooseAmount = mTotalChooseAmount;
        java.math.BigDecimal totalAmount = mTotalAmount;
        java.lang.Integer totalRecords = mTotalRecords;
        int totalRecordsVisibility = 0;
        boolean totalRecordsPositive = false;
        java.lang.String totalChooseAmountIntegerPart = null;
        java.lang.String totalChooseAmountDecimalPart = null;
        java.lang.String totalAmountText = null;
        boolean totalChooseAmountPositive = false;
        int reimbursementBackgroundColor = 0;
        java.lang.String totalRecordsText = null;

        // 0x9 means the selected amount changed or everything was invalidated. This group drives
        // the integer and decimal texts and the button background color.
        if ((dirtyFlags & 0x9L) != 0) {

                totalChooseAmountIntegerPart = com.lanrimex.hab.utils.Utils.FormatBigDecimalIntegerPart(totalChooseAmount);
                totalChooseAmountDecimalPart = com.lanrimex.hab.utils.Utils.FormatBigDecimalDecimalPart(totalChooseAmount);
                totalChooseAmountPositive = com.lanrimex.hab.utils.Utils.compareToZero(totalChooseAmount) > 0;

            if((dirtyFlags & 0x9L) != 0) {
                if(totalChooseAmountPositive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the button is only highlighted when something is selected
                reimbursementBackgroundColor = (totalChooseAmountPositive) ? (getColorFromResource(mboundView5, R.color.typeTransfer)) : (getColorFromResource(mboundView5, R.color.reimbursable_btn_disabled));
                }
        // 0xe covers a change to the total amount or to the record count, because the sentence
        // uses both. Example: setTotalRecords(3) sets only 0x4. Since 0x4 & 0x9 is 0, the
        // selected-amount views stay untouched, while 0x4 & 0xe and 0x4 & 0xc are non-zero, so the
        // sentence is rebuilt and the visibility recomputed.
        if ((dirtyFlags & 0xeL) != 0) {

                totalAmountText = com.lanrimex.hab.utils.Utils.FormatBigDecimal(totalAmount) + "元";
                totalRecordsText = "共" + totalRecords;
                totalRecordsText = totalRecordsText + "笔账单，累计";
                totalRecordsText = totalRecordsText + totalAmountText;

            if ((dirtyFlags & 0xcL) != 0) {
                // safeUnbox turns a null count into 0, so a null or zero count hides the summary
                // views.
                totalRecordsPositive = (androidx.databinding.ViewDataBinding.safeUnbox(totalRecords)) > (0);

                if(totalRecordsPositive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                totalRecordsVisibility = ((totalRecordsPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                }
        if ((dirtyFlags & 0xcL) != 0) {

            // The summary text and its sibling layout share one visibility, so both show only when
            // the count is above zero.
            this.mboundView1.setVisibility(totalRecordsVisibility);
            this.mboundView2.setVisibility(totalRecordsVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This also runs when only the total amount changed, which rebuilds the text without
            // touching visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, totalRecordsText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, totalChooseAmountIntegerPart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, totalChooseAmountDecimalPart);
            // Turns the chosen color int into a drawable, so the background updates together with
            // the two amount texts.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(reimbursementBackgroundColor));
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalChooseAmount
        flag 1 (0x2L): totalAmount
        flag 2 (0x4L): totalRecords
        flag 3 (0x8L): null
        flag 4 (0x10L): totalChooseAmount not above zero
        flag 5 (0x20L): totalChooseAmount above zero
        flag 6 (0x40L): totalRecords not above zero
        flag 7 (0x80L): totalRecords above zero
    flag mapping end*/
}
