/*
 * Declares the binding type for the item_account_deactivate_header layout, holding one bindable
 * AccountSumAmountEntry that a subclass writes through setData. Static factories without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads.
 * Those call inflateInternal or the library's bind with this layout's id and return the result
 * cast to this type.
 */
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
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;

public abstract class ItemAccountDeactivateHeaderBinding extends ViewDataBinding {
    /**
     * Set only through the subclass's setData; getData returns the last value stored, which may be
     * null.
     */
    @Bindable
    protected AccountSumAmountEntry mData;
    

    protected ItemAccountDeactivateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation stores the value, marks it dirty and schedules a rebind, so the views
     * update on a later pass rather than at once.
     */
    public abstract void setData(@Nullable AccountSumAmountEntry Data);
    @Nullable
    public AccountSumAmountEntry getData() {
        return mData;
    }
    @NonNull
    public static ItemAccountDeactivateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccountDeactivateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static ItemAccountDeactivateHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAccountDeactivateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, with the layout id fixed to
        // item_account_deactivate_header.
        return ViewDataBinding.<ItemAccountDeactivateHeaderBinding>inflateInternal(inflater, R.layout.item_account_deactivate_header, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemAccountDeactivateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the view is created detached, with no parent
        // layout parameters.
        return ViewDataBinding.<ItemAccountDeactivateHeaderBinding>inflateInternal(inflater, R.layout.item_account_deactivate_header, null, false, component);
    }
    @Deprecated
    public static ItemAccountDeactivateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAccountDeactivateHeaderBinding)bind(component, view, R.layout.item_account_deactivate_header);
    }
}
