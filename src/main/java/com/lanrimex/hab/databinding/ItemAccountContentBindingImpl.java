/*
 * Binds one account entry and a hidden-assets switch to the views of an account card row. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object's lock and asks for a
 * rebind. executeBindings later takes and clears those bits, works out texts, visibilities, an
 * icon id and two layout weights, and writes only the groups of views whose inputs changed. Bit
 * 0x1 stands for data, 0x2 for hiddenAssets and 0x4 for a full refresh. Mask 0x5 therefore gates
 * views fed by data alone, and 0x7 gates the amount texts, which depend on both.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

/**
 * The superclass receives four of the mapped views through its constructor; the fields here hold
 * the other bound views, each named after its index in the bindings array.
 */
public class ItemAccountContentBindingImpl extends ItemAccountContentBinding  {

    /**
     * No layouts are included into this one, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are listed here; the view with id con
        // goes to slot 17, so the array needs 18 slots and bindings[17] reaches the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.con, 17);
    }
    /**
     * The root card sits at slot 0; its tag is cleared and then replaced by setRootTag, which ties
     * this binding to the root view.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * mboundView12 and mboundView7 both show the formatted amount, and mboundView15 shows credits
     * plus amount; all three read "***" while assets are hidden.
     */
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView12;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * mboundView2 and mboundView8 are alternative panels: the first is visible only when the entry
     * has no credits, the second only when it has credits.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view and fills an 18-slot array by index, which the private
     * constructor casts into the typed fields; a view of another class at an index fails the cast
     * with ClassCastException.
     */
    public ItemAccountContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemAccountContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; none are observed, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Each mapped view's tag is cleared after mapping, so bound views are left without a tag.
        this.icon.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.lanrimex.hab.view.NumberTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (com.lanrimex.hab.view.NumberTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.lanrimex.hab.view.NumberTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBarA.setTag(null);
        this.progressBarB.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if neither variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4, which also replaces the all-ones start value; 0x4
                // alone passes both the 0x5 and 0x7 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x4 after invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 18 goes to setData and 30 to setHiddenAssets; any other id returns false to tell
     * the caller this layout has no such variable. A value of the wrong type for 18 or 30 throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.AccountEntry) variable);
        }
        else if (30 == variableId) {
            setHiddenAssets((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.lanrimex.hab.database.entry.AccountEntry Data) {
        // The entry is stored before bit 0x1 is set, so the pass this triggers reads the new
        // value; with null data the data-driven views get null text and weights of 0.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setHiddenAssets(@Nullable java.lang.Boolean HiddenAssets) {
        // A null value is read as false by safeUnbox in executeBindings, so the amounts are shown
        // in that case.
        this.mHiddenAssets = HiddenAssets;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change to react to, so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them in one locked step means a setter running while views
        // are written sets its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.AccountEntry data = mData;
        java.lang.Boolean hiddenAssets = mHiddenAssets;
        java.lang.String dataShortCardNumber = null;
        java.lang.String dataCardNumber = null;
        java.lang.String dataRemark = null;
        java.math.BigDecimal dataCredits = null;
        boolean dataHasCredits = false;
        java.lang.String dataDescription = null;
        java.lang.String dataName = null;
        java.lang.Boolean dataIsTotalAssets = null;
        java.lang.String dataIcon = null;
        java.math.BigDecimal dataAmount = null;
        boolean dataCardNumberEmpty = false;
        boolean dataRemarkEmpty = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxDataIsTotalAssets = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxHiddenAssets = false;
        int intUtilsGetResId = 0;
        int dataCardNumberEmptyViewGoneViewVisible = 0;
        int dataRemarkEmptyViewGoneViewVisible = 0;
        int dataHasCreditsViewVisibleViewGone = 0;
        int dataHasCreditsViewGoneViewVisible = 0;
        int androidXDatabindingViewDataBindingSafeUnboxDataIsTotalAssetsViewGoneViewVisible = 0;
        java.math.BigDecimal dataCreditsDataAmount = null;
        java.math.BigDecimal dataCreditsDataCreditsDataAmount = null;
        float dataCreditsDataAmountFloatValue = 0;
        float dataCreditsDataCreditsDataAmountFloatValue = 0;
        java.lang.String stringUtilsFormatBigDecimalDataAmount = null;
        java.lang.String stringUtilsFormatBigDecimalDataCreditsDataAmount = null;
        java.lang.String hiddenAssetsDataAmount = null;
        java.lang.String hiddenAssetsDataCreditsDataAmount = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With null data every local keeps its default, so the texts become null, weights
                // stay 0 and the emptiness flags stay false.
                if (data != null) {
                    // read data.shortCardNumber
                    dataShortCardNumber = data.getShortCardNumber();
                    // read data.cardNumber
                    dataCardNumber = data.cardNumber;
                    // read data.remark
                    dataRemark = data.remark;
                    // read data.credits
                    dataCredits = data.credits;
                    // read data.hasCredits
                    dataHasCredits = data.hasCredits();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.name;
                    // read data.isTotalAssets
                    dataIsTotalAssets = data.isTotalAssets;
                    // read data.icon
                    dataIcon = data.icon;
                    // read data.amount
                    dataAmount = data.amount;
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dataHasCredits) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }

                // Visibility is keyed on the full cardNumber, while the text shown is
                // shortCardNumber; a null cardNumber leaves the empty flag false, so the
                // card-number views stay visible. A null remark behaves the same way.
                if (dataCardNumber != null) {
                    // read data.cardNumber.empty
                    dataCardNumberEmpty = dataCardNumber.equals("");
                }
                if (dataRemark != null) {
                    // read data.remark.empty
                    dataRemarkEmpty = dataRemark.equals("");
                }
                // read data.hasCredits ? View.VISIBLE : View.GONE
                dataHasCreditsViewVisibleViewGone = ((dataHasCredits) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(data.isTotalAssets)
                androidXDatabindingViewDataBindingSafeUnboxDataIsTotalAssets = androidx.databinding.ViewDataBinding.safeUnbox(dataIsTotalAssets);
                // read Utils.getResId(data.icon)
                intUtilsGetResId = com.lanrimex.hab.utils.Utils.getResId(dataIcon);
            if ((dirtyFlags & 0x5L) != 0) {
                if (!dataHasCredits) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

                // read data.credits + data.amount
                if (dataCredits != null) {
                    // The sum is computed only when credits is present; otherwise it stays null
                    // and the first weight stays 0.
                    dataCreditsDataAmount = dataCredits.add(dataAmount);
                }
                // read !data.hasCredits ? View.VISIBLE : View.GONE
                dataHasCreditsViewGoneViewVisible = ((dataHasCredits) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if ((dirtyFlags & 0x5L) != 0) {
                if (!dataCardNumberEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (!dataRemarkEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (!androidXDatabindingViewDataBindingSafeUnboxDataIsTotalAssets) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }

                if (dataCreditsDataAmount != null) {
                    // read (data.credits + data.amount).floatValue()
                    dataCreditsDataAmountFloatValue = dataCreditsDataAmount.floatValue();
                }
                // read data.credits - (data.credits + data.amount)
                if (dataCredits != null) {
                    // Subtracting the sum from credits leaves the negated amount, so the two
                    // weights add up to credits: for credits 100 and amount -30, the first weight
                    // is 70 and the second is 30.
                    dataCreditsDataCreditsDataAmount = dataCredits.subtract(dataCreditsDataAmount);
                }
                // read !data.cardNumber.empty ? View.VISIBLE : View.GONE
                dataCardNumberEmptyViewGoneViewVisible = ((dataCardNumberEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !data.remark.empty ? View.VISIBLE : View.GONE
                dataRemarkEmptyViewGoneViewVisible = ((dataRemarkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !safeUnbox(data.isTotalAssets) ? View.VISIBLE : View.GONE
                androidXDatabindingViewDataBindingSafeUnboxDataIsTotalAssetsViewGoneViewVisible = ((androidXDatabindingViewDataBindingSafeUnboxDataIsTotalAssets) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if (dataCreditsDataCreditsDataAmount != null) {
                    // read (data.credits - (data.credits + data.amount)).floatValue()
                    dataCreditsDataCreditsDataAmountFloatValue = dataCreditsDataCreditsDataAmount.floatValue();
                }
        }
        // Runs on any change; safeUnbox turns a null hiddenAssets into false.
        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hiddenAssets)
                androidXDatabindingViewDataBindingSafeUnboxHiddenAssets = androidx.databinding.ViewDataBinding.safeUnbox(hiddenAssets);
            if ((dirtyFlags & 0x7L) != 0) {
                // Hidden sets 0x400 and 0x10000; shown sets 0x200 and 0x8000, the bits that the
                // next block tests to decide whether formatting is needed.
                if (androidXDatabindingViewDataBindingSafeUnboxHiddenAssets) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // the formatted amounts are only needed when the assets are shown
        if ((dirtyFlags & 0x8200L) != 0) {

            // This block can run when only hiddenAssets changed; the 0x5 block was then skipped
            // and these locals are still null, so credits and amount are read from data again.
            if ((dirtyFlags & 0x200L) != 0) {
                if (data != null) {
                    // read data.credits
                    dataCredits = data.credits;
                }
            }
            if (data != null) {
                // read data.amount
                dataAmount = data.amount;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // read Utils.FormatBigDecimal(data.amount)
                stringUtilsFormatBigDecimalDataAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataAmount);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // read Utils.FormatBigDecimal(data.credits + data.amount)
                stringUtilsFormatBigDecimalDataCreditsDataAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(((dataCredits != null) ? (dataCredits.add(dataAmount)) : (dataCreditsDataAmount)));
            }
        }
        // While hidden, both texts are "***" whatever the numbers; otherwise they take the strings
        // formatted just above.
        if ((dirtyFlags & 0x7L) != 0) {

                // read safeUnbox(hiddenAssets) ? "***" : Utils.FormatBigDecimal(data.credits + data.amount)
                hiddenAssetsDataCreditsDataAmount = ((androidXDatabindingViewDataBindingSafeUnboxHiddenAssets) ? ("***") : (stringUtilsFormatBigDecimalDataCreditsDataAmount));
                // read safeUnbox(hiddenAssets) ? "***" : Utils.FormatBigDecimal(data.amount)
                hiddenAssetsDataAmount = ((androidXDatabindingViewDataBindingSafeUnboxHiddenAssets) ? ("***") : (stringUtilsFormatBigDecimalDataAmount));
        }

        // Views fed by data alone are written only when data changed or on a full refresh, so
        // toggling hiddenAssets leaves them as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.icon, intUtilsGetResId);
            // mboundView10 and mboundView4 both show the short card number and share one
            // visibility value.
            this.mboundView10.setVisibility(dataCardNumberEmptyViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataShortCardNumber);
            // mboundView11 and mboundView5 hide only when isTotalAssets is true; a null
            // isTotalAssets counts as false and keeps them visible.
            this.mboundView11.setVisibility(androidXDatabindingViewDataBindingSafeUnboxDataIsTotalAssetsViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, dataDescription);
            // Exactly one of mboundView2 and mboundView8 is visible, and each panel has its own
            // name text (mboundView3 and mboundView9), so the name shows either way.
            this.mboundView2.setVisibility(dataHasCreditsViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataName);
            this.mboundView4.setVisibility(dataCardNumberEmptyViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataShortCardNumber);
            this.mboundView5.setVisibility(androidXDatabindingViewDataBindingSafeUnboxDataIsTotalAssetsViewGoneViewVisible);
            this.mboundView6.setVisibility(dataRemarkEmptyViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataRemark);
            this.mboundView8.setVisibility(dataHasCreditsViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataName);

            // Weights are the float values of credits plus amount and of credits minus that sum;
            // both stay 0 when credits is null.
            com.lanrimex.hab.utils.DataBinding.setLayoutWeight(this.progressBarA, dataCreditsDataAmountFloatValue);
            com.lanrimex.hab.utils.DataBinding.setLayoutWeight(this.progressBarB, dataCreditsDataCreditsDataAmountFloatValue);
        }
        // These texts depend on data and hiddenAssets, so they use the wider 0x7 mask and are
        // rewritten when either one changes.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, hiddenAssetsDataAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, hiddenAssetsDataCreditsDataAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, hiddenAssetsDataAmount);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): hiddenAssets
        flag 2 (0x4L): null
        flag 3 (0x8L): !data.remark.empty ? View.VISIBLE : View.GONE
        flag 4 (0x10L): !data.remark.empty ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !data.hasCredits ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !data.hasCredits ? View.VISIBLE : View.GONE
        flag 7 (0x80L): !data.cardNumber.empty ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !data.cardNumber.empty ? View.VISIBLE : View.GONE
        flag 9 (0x200L): hiddenAssets ? "***" : Utils.FormatBigDecimal(data.credits + data.amount)
        flag 10 (0x400L): hiddenAssets ? "***" : Utils.FormatBigDecimal(data.credits + data.amount)
        flag 11 (0x800L): !data.isTotalAssets ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): !data.isTotalAssets ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): data.hasCredits ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): data.hasCredits ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): hiddenAssets ? "***" : Utils.FormatBigDecimal(data.amount)
        flag 16 (0x10000L): hiddenAssets ? "***" : Utils.FormatBigDecimal(data.amount)
    flag mapping end*/
}
