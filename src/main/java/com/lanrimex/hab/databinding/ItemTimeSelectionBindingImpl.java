/*
 * Renders one SumAmountWithTypeEntry into the time-selection row. The title comes from
 * getSubscriptStr. The outlay and income sums are formatted by Utils.FormatBigDecimal, and each is
 * hidden when Utils.IsZero reports it zero. The title color is main_card_title when both sums are
 * zero and colorBlack otherwise, and the background is white or transparent from the selected
 * flag. setData sets dirty bit 0x1 and requests a rebind, and the constructor's invalidateAll sets
 * 0x2. executeBindings snapshots and clears the flags under the object lock, then computes every
 * value before applying it to the four private views.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ItemTimeSelectionBindingImpl extends ItemTimeSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only content is in this table, at slot 4. The root, title, outlay and income views fill
        // slots 0 through 3 without entries here.
        sViewsWithIds.put(R.id.content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView outlayView;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView incomeView;
    // dirty flags: 0x1 data changed, 0x2 everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTimeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, title, outlay, income and content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTimeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the content view, from slot 4, goes to the base; slots 0 through 3 stay private to
        // this class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.outlayView = (com.lanrimex.hab.view.NumberTextView) bindings[2];
        this.outlayView.setTag(null);
        this.incomeView = (com.lanrimex.hab.view.NumberTextView) bindings[3];
        this.incomeView.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the views reflect the current data, or defaults, before any
        // setData call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones initial value; 0x2 still matches the 0x3 mask
                // used by executeBindings.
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
        // Only variable id 18 reaches setData; other ids return false. A wrong value type fails
        // with ClassCastException in the cast.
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
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2, so an early setData does not cancel the full first pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 18 are notified before the rebind is queued.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0, so no fields are observed and every change
        // callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing together means a setData during this pass sets bits anew
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If data is null, selected stays false and both sums stay null. The background is then
        // transparent, and the null sums are passed as-is to Utils.IsZero and
        // Utils.FormatBigDecimal.
        com.lanrimex.hab.database.entry.SumAmountWithTypeEntry data = mData;
        boolean dataSelected = false;
        java.math.BigDecimal dataOutlaySumAmount = null;
        java.lang.String dataGetSubscriptStr = null;
        java.lang.String outlaySumAmountUtilsFormatBigDecimalDataOutlaySumAmount = null;
        java.lang.String incomeSumAmountUtilsFormatBigDecimalDataIncomeSumAmount = null;
        int dataSelectedAndroidColorColorWhiteAndroidColorColorTransparent = 0;
        boolean outlaySumAmountDataOutlaySumAmountUtilsIsZeroInt0 = false;
        boolean incomeSumAmountDataIncomeSumAmountUtilsIsZeroInt0 = false;
        int dataOutlaySumAmountUtilsIsZeroIntInt0OutlayViewAndroidViewVisibleAndroidViewGone = 0;
        int incomeSumAmountDataIncomeSumAmountUtilsIsZeroInt0IncomeViewAndroidViewGoneAndroidViewVisible = 0;
        int titleViewAndroidColorOutlaySumAmountDataOutlaySumAmountUtilsIsZeroIntDataIncomeSumAmountUtilsIsZeroIntMainCardTitleAndroidColorColorBlack = 0;
        android.graphics.drawable.Drawable rootLayoutAndroidDrawableDataSelectedAndroidColorDataSelectedAndroidColorColorWhiteAndroidColorColorTransparent = null;
        java.math.BigDecimal dataIncomeSumAmount = null;

        // Runs when data changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // All four values are read in one step from the same entry, so the row never mixes
                // two entries.
                if (data != null) {
                    // read data.selected
                    dataSelected = data.selected;
                    // read data.outlaySumAmount
                    dataOutlaySumAmount = data.outlaySumAmount;
                    // read data.getSubscriptStr()
                    dataGetSubscriptStr = data.getSubscriptStr();
                    // read data.incomeSumAmount
                    dataIncomeSumAmount = data.incomeSumAmount;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSelected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read data.selected ? @color/colorWhite : @color/colorTransparent
                dataSelectedAndroidColorColorWhiteAndroidColorColorTransparent = getColorFromResource(rootLayout, dataSelected ? R.color.colorWhite : R.color.colorTransparent);
                // read com.lanrimex.hab.utils.Utils.IsZero(data.outlaySumAmount)
                outlaySumAmountDataOutlaySumAmountUtilsIsZeroInt0 = com.lanrimex.hab.utils.Utils.IsZero(dataOutlaySumAmount);
                // read com.lanrimex.hab.utils.Utils.FormatBigDecimal(data.outlaySumAmount)
                outlaySumAmountUtilsFormatBigDecimalDataOutlaySumAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataOutlaySumAmount);
                // read com.lanrimex.hab.utils.Utils.IsZero(data.incomeSumAmount)
                incomeSumAmountDataIncomeSumAmountUtilsIsZeroInt0 = com.lanrimex.hab.utils.Utils.IsZero(dataIncomeSumAmount);
                // read com.lanrimex.hab.utils.Utils.FormatBigDecimal(data.incomeSumAmount)
                incomeSumAmountUtilsFormatBigDecimalDataIncomeSumAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataIncomeSumAmount);
            if((dirtyFlags & 0x3L) != 0) {
                if(outlaySumAmountDataOutlaySumAmountUtilsIsZeroInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incomeSumAmountDataIncomeSumAmountUtilsIsZeroInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Worked case: IsZero true for outlay and false for income. The outlay view is GONE,
            // the income view is VISIBLE, and the title is colorBlack because only one sum is
            // zero. If both are zero, both views are GONE and the title uses main_card_title.
            if((dirtyFlags & 0x3L) != 0) {
                if(outlaySumAmountDataOutlaySumAmountUtilsIsZeroInt0 && incomeSumAmountDataIncomeSumAmountUtilsIsZeroInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read com.lanrimex.hab.utils.Utils.IsZero(data.outlaySumAmount) ? View.GONE : View.VISIBLE
                dataOutlaySumAmountUtilsIsZeroIntInt0OutlayViewAndroidViewVisibleAndroidViewGone = ((outlaySumAmountDataOutlaySumAmountUtilsIsZeroInt0) ? (View.GONE) : (View.VISIBLE));
                // read both sums zero ? @color/main_card_title : @color/colorBlack
                titleViewAndroidColorOutlaySumAmountDataOutlaySumAmountUtilsIsZeroIntDataIncomeSumAmountUtilsIsZeroIntMainCardTitleAndroidColorColorBlack = getColorFromResource(titleView, (outlaySumAmountDataOutlaySumAmountUtilsIsZeroInt0 && incomeSumAmountDataIncomeSumAmountUtilsIsZeroInt0) ? R.color.main_card_title : R.color.colorBlack);
                // read com.lanrimex.hab.utils.Utils.IsZero(data.incomeSumAmount) ? View.GONE : View.VISIBLE
                incomeSumAmountDataIncomeSumAmountUtilsIsZeroInt0IncomeViewAndroidViewGoneAndroidViewVisible = ((incomeSumAmountDataIncomeSumAmountUtilsIsZeroInt0) ? (View.GONE) : (View.VISIBLE));
                // background drawable from the selection color
                rootLayoutAndroidDrawableDataSelectedAndroidColorDataSelectedAndroidColorColorWhiteAndroidColorColorTransparent = androidx.databinding.adapters.Converters.convertColorToDrawable(dataSelectedAndroidColorColorWhiteAndroidColorColorTransparent);
        }
        // Every view update happens here, after all values are computed, under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            // The background is the drawable converted from the white or transparent color chosen
            // for the selected flag.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableDataSelectedAndroidColorDataSelectedAndroidColorColorWhiteAndroidColorColorTransparent);
            this.titleView.setTextColor(titleViewAndroidColorOutlaySumAmountDataOutlaySumAmountUtilsIsZeroIntDataIncomeSumAmountUtilsIsZeroIntMainCardTitleAndroidColorColorBlack);
            // getSubscriptStr is read once per pass, so its result is what the title shows until
            // the next rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataGetSubscriptStr);
            this.outlayView.setVisibility(dataOutlaySumAmountUtilsIsZeroIntInt0OutlayViewAndroidViewVisibleAndroidViewGone);
            // Text is set even when the view is GONE, so a hidden outlay view still holds the
            // formatted amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outlayView, outlaySumAmountUtilsFormatBigDecimalDataOutlaySumAmount);
            this.incomeView.setVisibility(incomeSumAmountDataIncomeSumAmountUtilsIsZeroInt0IncomeViewAndroidViewGoneAndroidViewVisible);
            // As with outlay, the income text is written regardless of visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeView, incomeSumAmountUtilsFormatBigDecimalDataIncomeSumAmount);
        }
    }
}
