/*
 * Declares the chart layout's views and its four bindable variables: book, data, handlers and
 * isCustom. The subclass fills the nine view fields through the protected constructor. It also
 * implements the four abstract setters, which decide whether a change schedules a rebind. Callers
 * get an instance through the static inflate or bind methods. The short overloads add the default
 * binding component from DataBindingUtil and forward to deprecated overloads that inflate or bind
 * R.layout.fragment_chart.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.ui.chart.ChartFragment;
import com.lanrimex.hab.view.NumberTextView;

public abstract class FragmentChartBinding extends ViewDataBinding {

    @Bindable
    protected BookEntry mBook;
    /**
     * Holds the figures the layout shows: the income and outlay sums, their difference, the
     * average daily outlay and two text lines for the period.
     */
    @Bindable
    protected SumAmountWithTypeEntry mData;
    /**
     * The fragment whose datePrevClick and dateNextClick methods receive clicks from leftButton
     * and rightButton.
     */
    @Bindable
    protected ChartFragment mHandlers;
    /**
     * Chooses the tint of the two arrow buttons; null is treated the same as false.
     */
    @Bindable
    protected Boolean mIsCustom;
    /**
     * Shows income minus outlay taken from the current data.
     */
    @NonNull
    public final NumberTextView balance;
    @NonNull
    public final NumberTextView incomeSumAmount;
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final NumberTextView outlaySumAmount;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final TextView timeInterval;
    @NonNull
    public final LinearLayout timeSelection;
    @NonNull
    public final TextView timeStr;
    //getters and setters
    public abstract void setBook(@Nullable BookEntry book);
    /**
     * Each getter returns the last value stored by its setter, or null if that setter was never
     * called.
     */
    public BookEntry getBook() {
        return mBook;
    }
    public abstract void setData(@Nullable SumAmountWithTypeEntry data);
    public SumAmountWithTypeEntry getData() {
        return mData;
    }
    public abstract void setHandlers(@Nullable ChartFragment handlers);
    public ChartFragment getHandlers() {
        return mHandlers;
    }
    public abstract void setIsCustom(@Nullable Boolean isCustom);
    public Boolean getIsCustom() {
        return mIsCustom;
    }

    /**
     * The argument order here must match the slot casts in the subclass constructor, because the
     * views are assigned by position.
     */
    protected FragmentChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NumberTextView balance, NumberTextView incomeSumAmount, ImageButton leftButton
        , NumberTextView outlaySumAmount, ViewPager2 pager, ImageButton rightButton
        , TextView timeInterval, LinearLayout timeSelection, TextView timeStr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balance = balance;
        this.incomeSumAmount = incomeSumAmount;
        this.leftButton = leftButton;
        this.outlaySumAmount = outlaySumAmount;
        this.pager = pager;
        this.rightButton = rightButton;
        this.timeInterval = timeInterval;
        this.timeSelection = timeSelection;
        this.timeStr = timeStr;
    }

    @NonNull
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates the layout and returns the binding created for it, attaching the new root to
        // root only when attachToRoot is true.
        return (FragmentChartBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chart, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,  @Nullable Object _bindingComponent) {
        return (FragmentChartBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chart, null, false, _bindingComponent);
    }
    @Deprecated
    public static FragmentChartBinding bind(@NonNull View view,  @Nullable Object _bindingComponent) {
        return (FragmentChartBinding)bind(_bindingComponent, view, R.layout.fragment_chart);
    }
}
