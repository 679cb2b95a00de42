/*
 * Declares the binding for the time bill layout. It exposes four views for direct use and four
 * bindable inputs: a chart entry, a sum amount, a record total and an int type. Static helpers
 * inflate the activity_time_bill layout or bind an existing view of it. The setters are abstract,
 * so the concrete binding decides which views refresh, while the getters only return the stored
 * fields.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.database.entry.TimeChartEntry;

public abstract class ActivityTimeBillBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backspace;
    /**
     * Holds the root view of the layout, which the implementation reads from slot 0, typed as
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout coordinatorLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final LinearLayout titleBox;
    @Bindable
    protected TimeChartEntry mData;
    @Bindable
    protected SumAmountWithTypeEntry mSumAmount;
    @Bindable
    protected RecordTotalEntry mTotal;
    /**
     * Being a primitive, it is 0 until setType is called, and the implementation uses 0 to choose
     * the 支出 title.
     */
    @Bindable
    protected int mType;

    protected ActivityTimeBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backspace, ConstraintLayout coordinatorLayout, RecyclerView rvList, LinearLayout titleBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backspace = backspace;
        this.coordinatorLayout = coordinatorLayout;
        this.rvList = rvList;
        this.titleBox = titleBox;
    }

    public abstract void setData(@Nullable TimeChartEntry data);

    @Nullable
    public TimeChartEntry getData() {
        return mData;
    }

    public abstract void setSumAmount(@Nullable SumAmountWithTypeEntry sumAmount);

    @Nullable
    public SumAmountWithTypeEntry getSumAmount() {
        return mSumAmount;
    }

    public abstract void setTotal(@Nullable RecordTotalEntry total);

    @Nullable
    public RecordTotalEntry getTotal() {
        return mTotal;
    }

    /**
     * Takes a plain int. The generic setVariable route unboxes an Integer, so a null value there
     * throws before this method is reached.
     */
    public abstract void setType(int type);

    public int getType() {
        return mType;
    }

    @NonNull
    public static ActivityTimeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTimeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTimeBillBinding>inflateInternal(inflater, R.layout.activity_time_bill, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent: the result is detached, and the caller must attach
     * binding.getRoot().
     */
    @NonNull
    public static ActivityTimeBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTimeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTimeBillBinding>inflateInternal(inflater, R.layout.activity_time_bill, null, false, component);
    }

    public static ActivityTimeBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that view is the root of an activity_time_bill layout.
     */
    @Deprecated
    public static ActivityTimeBillBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTimeBillBinding)bind(component, view, R.layout.activity_time_bill);
    }
}
