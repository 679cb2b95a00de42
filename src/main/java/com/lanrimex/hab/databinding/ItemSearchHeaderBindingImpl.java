/*
 * Binds a summary entry holding outlay and income totals over a date span to a header row. The row
 * has a start-date label, an optional bracketed month range, and outlay and income groups that
 * each show only when their total is above zero. setVariable or setData stores the entry and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings then takes and clears those bits
 * and derives text and visibility. The number of days picks between month and day formatting. It
 * also decides whether the start day from the App singleton and the entry's own startDay are
 * consulted for the range.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchHeaderBindingImpl extends ItemSearchHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all seven views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is the start date text and slot 2 the range text; slots 3 and 5 are the outlay and
     * income groups, whose amounts sit in slots 4 and 6.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView6;

    public ItemSearchHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are exposed to the superclass, and the 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lanrimex.hab.view.NumberTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.lanrimex.hab.view.NumberTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 forces the next executeBindings to recompute every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18 is the id setData notifies; other ids return false and are ignored.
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
        // A null entry is stored as is; the next bind then works with zero days and null dates and
        // amounts.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change inside the entry only shows after another setData or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a concurrent setData leaves bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataEndTimeInt1DataStartTimeDataEndTime = null;
        int boundView2VISIBLEGONE = 0;
        int dataDays = 0;
        java.lang.String dataStartTimeText = null;
        int startDay = 0;
        int intStartDay = 0;
        boolean isStartDay = false;
        boolean rangeVisible = false;
        java.lang.String dataMonthEndTime = null;
        int boundView3VISIBLEGONE = 0;
        int boundView5VISIBLEGONE = 0;
        java.lang.String dataMonthTimeStartTime = null;
        java.lang.String dataDayTimeStartTime = null;
        // A null entry leaves days at 0, so the day format is used and the range stays hidden.
        com.lanrimex.hab.database.entry.SumAmountWithTypeEntry data = mData;
        boolean dataDaysInt1 = false;
        java.math.BigDecimal dataOutlaySumAmount = null;
        java.lang.String UtilsFormatBigDecimalDataOutlaySumAmount = null;
        java.math.BigDecimal dataIncomeSumAmount = null;
        java.lang.String UtilsFormatBigDecimalDataIncomeSumAmount = null;
        java.util.Date dataStartTime = null;
        java.lang.String dataMonthStartTime = null;
        boolean compareToOutlayCompareTo01 = false;
        boolean compareToIncomeCompareTo01 = false;
        java.lang.String dataEndTimeDayTimeDataStartTime = null;
        java.util.Date dataEndTime = null;
        boolean appStartDayInt1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.endTime
                    dataEndTime = data.endTime;
                        // read data.days
                    dataDays = data.getDays();
                    // read data.startTime
                    dataStartTime = data.startTime;
                        // read data.outlaySumAmount
                    dataOutlaySumAmount = data.outlaySumAmount;
                        // read data.incomeSumAmount
                    dataIncomeSumAmount = data.incomeSumAmount;
                }

                // read DateUtils.getMonthDotTime(data.endTime)
                dataMonthEndTime = com.lanrimex.hab.utils.DateUtils.getMonthDotTime(dataEndTime);
                // read data.days > 1
                dataDaysInt1 = (dataDays) > (1);
            // When days is above 1, 0x200 enables the App start-day lookup and 0x800 the month
            // format. Otherwise 0x100 and 0x400 select the day format. This way exactly one
            // start-date formatting call runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDaysInt1) {
                        dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                }
            }
                // read DateUtils.getMonthDotTime(data.startTime)
                dataMonthStartTime = com.lanrimex.hab.utils.DateUtils.getMonthDotTime(dataStartTime);
                // read Utils.FormatBigDecimal(data.outlaySumAmount)
                UtilsFormatBigDecimalDataOutlaySumAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataOutlaySumAmount);
                // read Utils.compareToZero(data.outlaySumAmount) > 0
                compareToOutlayCompareTo01 = (com.lanrimex.hab.utils.Utils.compareToZero(dataOutlaySumAmount)) > (0);
                // read Utils.FormatBigDecimal(data.incomeSumAmount)
                UtilsFormatBigDecimalDataIncomeSumAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataIncomeSumAmount);
                // read Utils.compareToZero(data.incomeSumAmount) > 0
                compareToIncomeCompareTo01 = (com.lanrimex.hab.utils.Utils.compareToZero(dataIncomeSumAmount)) > (0);
            // 0x4 and 0x8, like 0x40 and 0x80 below, only record the branch taken and are not read
            // back in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(compareToOutlayCompareTo01) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(compareToIncomeCompareTo01) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read "[ " + DateUtils.getMonthDotTime(data.startTime) + " / " + DateUtils.getMonthDotTime(data.endTime)
                dataEndTimeDayTimeDataStartTime = "[ "+dataMonthStartTime + " / " + dataMonthEndTime;
                // read ((Utils.compareToZero(data.outlaySumAmount) > 0) ? View.VISIBLE : View.GONE)
                boundView3VISIBLEGONE = ((compareToOutlayCompareTo01) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((Utils.compareToZero(data.incomeSumAmount) > 0) ? View.VISIBLE : View.GONE)
                boundView5VISIBLEGONE = ((compareToIncomeCompareTo01) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read "[ " + ... + " / " + ... + " ]"
                dataEndTimeInt1DataStartTimeDataEndTime = dataEndTimeDayTimeDataStartTime + " ]";
            }
        // Runs only for spans longer than one day.
        if ((dirtyFlags & 0x800L) != 0) {

                // read DateUtils.getMonthTime(data.startTime)
                dataMonthTimeStartTime = com.lanrimex.hab.utils.DateUtils.getMonthTime(dataStartTime);
        }
        // The App singleton is queried only for spans longer than one day. Its value is not
        // observed, so a change there appears only on the next rebind.
        if ((dirtyFlags & 0x200L) != 0) {

                // read App.getINSTANCE().getStartDay()
                startDay = com.lanrimex.hab.App.getINSTANCE().getStartDay();
                // read App.getINSTANCE().getStartDay() > 1
                appStartDayInt1 = (startDay) > (1);
            // 0x10 is set only when the app's start day is 1 or less, so the entry's own startDay
            // is checked only in that case.
            if((dirtyFlags & 0x200L) != 0) {
                if(appStartDayInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Runs only when days is 1 or less, the complement of the month-format branch.
        if ((dirtyFlags & 0x400L) != 0) {

                // read DateUtils.getDayTime(data.startTime)
                dataDayTimeStartTime = com.lanrimex.hab.utils.DateUtils.getDayTime(dataStartTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read data.days > 1 ? DateUtils.getMonthTime(data.startTime) : DateUtils.getDayTime(data.startTime)
                dataStartTimeText = ((dataDaysInt1) ? (dataMonthTimeStartTime) : (dataDayTimeStartTime));
        }
        // Example: the app start day is 1 and data.startDay is 5, so 0x10 is set, intStartDay
        // becomes 5 and isStartDay becomes true.
        if ((dirtyFlags & 0x10L) != 0) {
                // read data != null ? data.startDay : 0
                intStartDay = ((data != null) ? (data.startDay) : (0));
                // read (data != null ? data.startDay : 0) > 1
                isStartDay = (intStartDay) > (1);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read App.getINSTANCE().getStartDay() > 1 || (data != null ? data.startDay : 0) > 1
                rangeVisible = ((appStartDayInt1) ? (true) : (isStartDay));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the range is only shown for periods longer than one day
                rangeVisible = ((dataDaysInt1) ? (rangeVisible) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                // 0x2000 and 0x1000 record the outcome and are not read back in this method.
                if(rangeVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                boundView2VISIBLEGONE = ((rangeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The range text is written even when its view is GONE, so it is already correct if it
            // later becomes visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataStartTimeText);
            this.mboundView2.setVisibility(boundView2VISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataEndTimeInt1DataStartTimeDataEndTime);
            this.mboundView3.setVisibility(boundView3VISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, UtilsFormatBigDecimalDataOutlaySumAmount);
            this.mboundView5.setVisibility(boundView5VISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, UtilsFormatBigDecimalDataIncomeSumAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
