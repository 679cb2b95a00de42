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
import com.lanrimex.hab.database.entry.IconEntry;

/**
 * Binding for one icon in the classification icon picker.
 */
public abstract class ItemIconContentBinding extends ViewDataBinding {

    /**
     * The icon shown in this cell; isChecked marks the chosen one.
     */
    @Bindable
    protected IconEntry mData;

    /**
     * No views are passed in, so this class exposes none as fields. Reach the cell through
     * getRoot().
     */
    protected ItemIconContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations keep the entry in mData and schedule a rebind. Null is accepted and shows an
     * unchecked cell.
     */
    public abstract void setData(@Nullable IconEntry data);

    @Nullable
    public IconEntry getData() {
        return mData;
    }

    /**
     * With attachToRoot false the parent only supplies layout params, and the caller adds the
     * cell.
     */
    @NonNull
    public static ItemIconContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemIconContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIconContentBinding>inflateInternal(inflater, R.layout.item_icon_content, root, attachToRoot, component);
    }

    @NonNull
    public static ItemIconContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent for layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemIconContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemIconContentBinding>inflateInternal(inflater, R.layout.item_icon_content, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_icon_content layout.
     */
    public static ItemIconContentBinding bind(@NonNull View view) {
        // Uses the DataBindingUtil default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemIconContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemIconContentBinding)bind(component, view, R.layout.item_icon_content);
    }
}
