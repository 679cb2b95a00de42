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

/**
 * Binding for a section title in the icon picker.
 */
public abstract class ItemIconHeaderBinding extends ViewDataBinding {

    /**
     * The section title.
     */
    @Bindable
    protected String mData;

    /**
     * No views are passed in, so this class exposes none as fields. Use getRoot() to reach the
     * header.
     */
    protected ItemIconHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations keep the title in mData and schedule a rebind. Null is accepted.
     */
    public abstract void setData(@Nullable String data);

    @Nullable
    public String getData() {
        return mData;
    }

    /**
     * With attachToRoot false the parent only supplies layout params, and the caller adds the
     * header.
     */
    @NonNull
    public static ItemIconHeaderBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemIconHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIconHeaderBinding>inflateInternal(inflater, R.layout.item_icon_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemIconHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to resolve layout params against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemIconHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemIconHeaderBinding>inflateInternal(inflater, R.layout.item_icon_header, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_icon_header layout.
     */
    public static ItemIconHeaderBinding bind(@NonNull View view) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemIconHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemIconHeaderBinding)bind(component, view, R.layout.item_icon_header);
    }
}
