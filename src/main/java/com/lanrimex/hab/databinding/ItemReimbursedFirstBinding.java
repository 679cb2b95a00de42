package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

/**
 * Binding for a month header in the reimbursed list: period, year, amount and the expand arrow.
 */
public abstract class ItemReimbursedFirstBinding extends ViewDataBinding {
    /**
     * Arrow image. No expression binds to it, so the caller sets its drawable.
     */
    @NonNull
    public final ImageView iv;
    /**
     * Container around the arrow, exposed so the caller can reach it directly.
     */
    @NonNull
    public final LinearLayout ivBox;

    /**
     * The period summarised by this header.
     */
    @Bindable
    protected SumAmountWithTypeEntry mData;

    /**
     * The two views with ids arrive already resolved, so the public fields are set before any
     * binding runs.
     */
    protected ItemReimbursedFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iv, LinearLayout ivBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivBox = ivBox;
    }

    /**
     * Null is accepted. The implementation stores the entry and schedules a rebind.
     */
    public abstract void setData(@Nullable SumAmountWithTypeEntry data);

    @Nullable
    public SumAmountWithTypeEntry getData() {
        return mData;
    }

    @NonNull
    public static ItemReimbursedFirstBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemReimbursedFirstBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_reimbursed_first. The view is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemReimbursedFirstBinding>inflateInternal(inflater, R.layout.item_reimbursed_first, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReimbursedFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemReimbursedFirstBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root means no parent layout params are applied, and the view is returned
        // unattached.
        return ViewDataBinding.<ItemReimbursedFirstBinding>inflateInternal(inflater, R.layout.item_reimbursed_first, null, false, component);
    }

    public static ItemReimbursedFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemReimbursedFirstBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_reimbursed_first layout for the cast to hold.
        return (ItemReimbursedFirstBinding)bind(component, view, R.layout.item_reimbursed_first);
    }
}
