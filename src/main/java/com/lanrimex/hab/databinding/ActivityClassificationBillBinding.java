/*
 * Defines the binding for the classification bill layout. It exposes four views that callers can
 * reach directly and two bindable values: a subtitle string and a record total. It also provides
 * static helpers that inflate or bind the layout. The setters are abstract, so the concrete
 * subclass decides how a value reaches the views, while the getters only return the stored fields.
 * Every helper passes through ViewDataBinding with the activity_classification_bill layout.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.RecordTotalEntry;

public abstract class ActivityClassificationBillBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backspace;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final LinearLayout titleBox;
    /**
     * Only the subclass setters write these fields; the getters below read them back without
     * starting a rebind.
     */
    @Bindable
    protected String mSubTitle;
    @Bindable
    protected RecordTotalEntry mTotal;

    protected ActivityClassificationBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backspace, CoordinatorLayout coordinatorLayout, RecyclerView rvList, LinearLayout titleBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backspace = backspace;
        this.coordinatorLayout = coordinatorLayout;
        this.rvList = rvList;
        this.titleBox = titleBox;
    }

    public abstract void setTotal(@Nullable RecordTotalEntry total);

    @Nullable
    public RecordTotalEntry getTotal() {
        return mTotal;
    }

    public abstract void setSubTitle(@Nullable String subTitle);

    @Nullable
    public String getSubTitle() {
        return mSubTitle;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
     * added to root during inflation.
     */
    @NonNull
    public static ActivityClassificationBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassificationBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassificationBillBinding>inflateInternal(inflater, R.layout.activity_classification_bill, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the layout is not attached anywhere and the caller must add
     * binding.getRoot() itself.
     */
    @NonNull
    public static ActivityClassificationBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassificationBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityClassificationBillBinding>inflateInternal(inflater, R.layout.activity_classification_bill, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated; the cast in the overload below assumes the view
     * came from activity_classification_bill.
     */
    public static ActivityClassificationBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassificationBillBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityClassificationBillBinding)bind(component, view, R.layout.activity_classification_bill);
    }
}
