package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;

/**
 * Binding for one reimbursed record: classification icon and name, detail, amount and time.
 */
public abstract class ItemReimbursedSecondBinding extends ViewDataBinding {

    /**
     * The record shown in this row.
     */
    @Bindable
    protected RecordWithClassificationEntry mData;

    /**
     * The subclass passes 0 observable fields, so changes made inside a record after it is set are
     * not watched.
     */
    protected ItemReimbursedSecondBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is accepted. The implementation stores the record and schedules a rebind.
     */
    public abstract void setData(@Nullable RecordWithClassificationEntry data);

    @Nullable
    public RecordWithClassificationEntry getData() {
        return mData;
    }

    @NonNull
    public static ItemReimbursedSecondBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemReimbursedSecondBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_reimbursed_second. The view is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemReimbursedSecondBinding>inflateInternal(inflater, R.layout.item_reimbursed_second, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReimbursedSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemReimbursedSecondBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root means no parent layout params are applied, and the view is returned
        // unattached.
        return ViewDataBinding.<ItemReimbursedSecondBinding>inflateInternal(inflater, R.layout.item_reimbursed_second, null, false, component);
    }

    public static ItemReimbursedSecondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemReimbursedSecondBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_reimbursed_second layout for the cast to hold.
        return (ItemReimbursedSecondBinding)bind(component, view, R.layout.item_reimbursed_second);
    }
}
