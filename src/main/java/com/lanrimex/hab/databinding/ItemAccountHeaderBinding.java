/*
 * Declares the binding type for the item_account_header layout, holding a bindable hiddenAssets
 * flag, a bindable AccountSumAmountEntry and the add view handed in at construction. Both setters
 * are left to a subclass, and the getters return whatever was stored last, possibly null. The
 * static inflate and bind overloads without a component use DataBindingUtil's default one and end
 * in inflateInternal or bind with this layout's id.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;

public abstract class ItemAccountHeaderBinding extends ViewDataBinding {
    /**
     * Passed in by the subclass constructor and final, so it refers to the same view for the life
     * of the binding.
     */
    @NonNull
    public final LinearLayout add;
    /**
     * Boxed and nullable; this type only stores and returns it, and its use in the layout is left
     * to the subclass.
     */
    @Bindable
    protected Boolean mHiddenAssets;
    @Bindable
    protected AccountSumAmountEntry mData;

    protected ItemAccountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout add) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
    }
    public abstract void setHiddenAssets(@Nullable Boolean HiddenAssets);
    @Nullable
    public Boolean getHiddenAssets() {
        return mHiddenAssets;
    }
    public abstract void setData(@Nullable AccountSumAmountEntry Data);
    @Nullable
    public AccountSumAmountEntry getData() {
        return mData;
    }
    @NonNull
    public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view of this layout rather than inflating a new one.
     */
    public static ItemAccountHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, with the layout fixed to item_account_header.
        return ViewDataBinding.<ItemAccountHeaderBinding>inflateInternal(inflater, R.layout.item_account_header, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false creates the view detached, without parent layout parameters.
        return ViewDataBinding.<ItemAccountHeaderBinding>inflateInternal(inflater, R.layout.item_account_header, null, false, component);
    }
    @Deprecated
    public static ItemAccountHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the library's bind is cast to this type before it is returned.
        return (ItemAccountHeaderBinding)bind(component, view, R.layout.item_account_header);
    }
}
