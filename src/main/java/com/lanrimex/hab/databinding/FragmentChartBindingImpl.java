/*
 * Keeps the chart layout's views in step with its variables. Setters record which variable changed
 * as a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views that depend on them. Data drives six text views,
 * isCustom drives the tint of the two arrow buttons, and handlers drives their click listeners.
 * Two small listener classes forward clicks to the fragment; each is created once and reused
 * across rebinds.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;

public class FragmentChartBindingImpl extends FragmentChartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // pager and time_selection take slots 9 and 10; slots 1 to 8 hold the views with bound
        // expressions, and slot 0 holds the root.
        sViewsWithIds.put(R.id.pager, 9);
        sViewsWithIds.put(R.id.time_selection, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView4;
    // listeners
    private FragmentChartBindingImpl.OnClickListenerImpl mHandlersDatePrevClickAndroidViewViewOnClickListener;
    private FragmentChartBindingImpl.OnClickListenerImpl1 mHandlersDateNextClickAndroidViewViewOnClickListener;

    public FragmentChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanrimex.hab.view.NumberTextView) bindings[3]
            , (com.lanrimex.hab.view.NumberTextView) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (com.lanrimex.hab.view.NumberTextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's lookup tag is cleared once mapping has found the view.
        this.balance.setTag(null);
        this.incomeSumAmount.setTag(null);
        this.leftButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.lanrimex.hab.view.NumberTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.outlaySumAmount.setTag(null);
        this.rightButton.setTag(null);
        this.timeInterval.setTag(null);
        this.timeStr.setTag(null);
        setRootTag(root);
        // Sets the all-bits flag so the first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means everything is invalid; it is part of each of the masks 0x12, 0x14
                // and 0x18 in executeBindings, so every group of views gets refreshed.
                mDirtyFlags = 0x10L;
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
        // Ids 5, 18, 32 and 29 are book, data, isCustom and handlers; an unknown id returns false
        // and changes nothing.
        if (5 == variableId) {
            setBook((com.lanrimex.hab.database.entry.BookEntry) variable);
        }
        else if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.SumAmountWithTypeEntry) variable);
        }
        else if (32 == variableId) {
            setIsCustom((java.lang.Boolean) variable);
        }
        else if (29 == variableId) {
            setHandlers((com.lanrimex.hab.ui.chart.ChartFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable com.lanrimex.hab.database.entry.BookEntry Book) {
        // Only stored: no view depends on book, so no dirty bit is set and no rebind is requested.
        this.mBook = Book;
    }
    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.SumAmountWithTypeEntry Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks data as changed. It is set under the same lock executeBindings uses to
            // take and clear the flags, so a change made while a rebind runs is kept for the next
            // one.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners that property 18 changed before the rebind is scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsCustom(@Nullable Boolean IsCustom) {
        this.mIsCustom = IsCustom;
        synchronized(this) {
            // Bit 0x4 marks isCustom as changed, which only affects the button tints.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.lanrimex.hab.ui.chart.ChartFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x8 marks handlers as changed, which only affects the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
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
            // Copies and clears the flags in one locked step, then works from this local copy and
            // the variable values read just below.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCustom = mIsCustom;
        java.math.BigDecimal dataAvgDailyOutlayAmount = null;
        boolean isCustomSafeUnboxIsCustom = false;
        java.math.BigDecimal dataOutlaySumAmount = null;
        java.lang.String formattedAvgDailyOutlayAmount = null;
        java.lang.String formattedOutlaySumAmount = null;
        java.math.BigDecimal dataIncomeSumAmount = null;
        java.lang.String formattedIncomeSumAmount = null;
        com.lanrimex.hab.ui.chart.ChartFragment handlers = mHandlers;
        java.lang.String dataBalance = null;
        com.lanrimex.hab.database.entry.SumAmountWithTypeEntry data = mData;
        java.lang.String dataTimeInterval = null;
        java.lang.String dataFullSubscriptStr = null;
        int leftButtonColor = 0;
        int rightButtonColor = 0;
        FragmentChartBindingImpl.OnClickListenerImpl handlersDatePrevClickListener = null;
        FragmentChartBindingImpl.OnClickListenerImpl1 handlersDateNextClickListener = null;

        // Runs when data changed (0x2) or everything is invalid (0x10). For example, after setData
        // alone dirtyFlags is 0x2: 0x2 & 0x12 is nonzero, but 0x2 & 0x14 and 0x2 & 0x18 are zero,
        // so tints and listeners are left alone.
        if ((dirtyFlags & 0x12L) != 0) {

                // With null data all five values stay null and each formatter call receives null.
                // The balance is income minus outlay, so 500 and 320 give 180, and it is null when
                // income is null.
                if (data != null) {
                    // read data.fullSubscriptStr
                    dataFullSubscriptStr = data.getFullSubscriptStr();
                    // read data.avgDailyOutlayAmount
                    dataAvgDailyOutlayAmount = data.getAvgDailyOutlayAmount();
                    // read data.outlaySumAmount
                    dataOutlaySumAmount = data.outlaySumAmount;
                    // read data.incomeSumAmount
                    dataIncomeSumAmount = data.incomeSumAmount;
                    // read data.timeInterval
                    dataTimeInterval = data.getTimeInterval();
                }

                // read Utils.FormatBigDecimal(data.avgDailyOutlayAmount)
                formattedAvgDailyOutlayAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataAvgDailyOutlayAmount);
                // read Utils.FormatBigDecimal(data.outlaySumAmount)
                formattedOutlaySumAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataOutlaySumAmount);
                // read Utils.FormatBigDecimal(data.incomeSumAmount)
                formattedIncomeSumAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataIncomeSumAmount);
            // read Utils.FormatBigDecimal(data.incomeSumAmount - data.outlaySumAmount)
            dataBalance = com.lanrimex.hab.utils.Utils.FormatBigDecimal((dataIncomeSumAmount!= null ? dataIncomeSumAmount.subtract(dataOutlaySumAmount):null));
        }
        // Runs when isCustom changed (0x4) or everything is invalid.
        if ((dirtyFlags & 0x14L) != 0) {

                // A null isCustom leaves the local flag false, so it gets the same black tint as
                // false.
                if(isCustom != null) {
                    // read safeUnbox(isCustom)
                    isCustomSafeUnboxIsCustom = androidx.databinding.ViewDataBinding.safeUnbox(isCustom);
                }


            if((dirtyFlags & 0x14L) != 0) {
                if(isCustomSafeUnboxIsCustom) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(isCustom) ? @color/main_card_title : @color/colorBlack
                leftButtonColor = ((isCustomSafeUnboxIsCustom) ? (getColorFromResource(leftButton, R.color.main_card_title)) : (getColorFromResource(leftButton, R.color.colorBlack)));
                // read safeUnbox(isCustom) ? @color/main_card_title : @color/colorBlack
                rightButtonColor = ((isCustomSafeUnboxIsCustom) ? (getColorFromResource(rightButton, R.color.main_card_title)) : (getColorFromResource(rightButton, R.color.colorBlack)));
        }
        // Runs when handlers changed (0x8) or everything is invalid; with null handlers both
        // listener variables stay null.
        if ((dirtyFlags & 0x18L) != 0) {

                if (handlers != null) {
                    // read handlers::datePrevClick
                    handlersDatePrevClickListener = (((mHandlersDatePrevClickAndroidViewViewOnClickListener == null) ? (mHandlersDatePrevClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersDatePrevClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::dateNextClick
                    handlersDateNextClickListener = (((mHandlersDateNextClickAndroidViewViewOnClickListener == null) ? (mHandlersDateNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersDateNextClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Applies the text computed above only when its inputs were recomputed, so the views keep
        // their text on unrelated rebinds.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, dataBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeSumAmount, formattedIncomeSumAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formattedAvgDailyOutlayAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outlaySumAmount, formattedOutlaySumAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeInterval, dataTimeInterval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStr, dataFullSubscriptStr);
        }
        // image tint lists need API 21
        if ((dirtyFlags & 0x14L) != 0 && getBuildSdkInt() >= 21) {

            // Tint lists need API 21, so on older builds the buttons keep the tint from the
            // layout; the chosen color becomes a single-color state list.
            this.leftButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(leftButtonColor));
            this.rightButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(rightButtonColor));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passing null removes any earlier listener, so clearing handlers makes clicks on both
            // buttons do nothing.
            this.leftButton.setOnClickListener(handlersDatePrevClickListener);
            this.rightButton.setOnClickListener(handlersDateNextClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanrimex.hab.ui.chart.ChartFragment value;
        /**
         * Returns null when the fragment is null, so no listener is installed for a missing
         * target.
         */
        public OnClickListenerImpl setValue(com.lanrimex.hab.ui.chart.ChartFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to ChartFragment.datePrevClick; value is always set to a
            // non-null fragment before this listener is attached.
            this.value.datePrevClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanrimex.hab.ui.chart.ChartFragment value;
        /**
         * Same contract as OnClickListenerImpl, but clicks go to dateNextClick instead.
         */
        public OnClickListenerImpl1 setValue(com.lanrimex.hab.ui.chart.ChartFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.dateNextClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
