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
import com.lanrimex.hab.network.entry.ResProduct;

/**
 * Binding for one VIP product: name, description, price and whether it is chosen.
 */
public abstract class ItemProductBinding extends ViewDataBinding {

    /**
     * The product shown in this cell.
     */
    @Bindable
    protected ResProduct mData;

    /**
     * _localFieldCount is how many observable fields this binding watches. The subclass passes 0,
     * so changes made inside a product after it is set do not trigger a redraw.
     */
    protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is accepted. The implementation stores the product, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setData(@Nullable ResProduct data);

    @Nullable
    public ResProduct getData() {
        return mData;
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_product. The view is added to root only when attachToRoot is true.
        return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root means no parent layout params are applied, and the view is returned
        // unattached.
        return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, null, false, component);
    }

    public static ItemProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_product layout for the cast to hold.
        return (ItemProductBinding)bind(component, view, R.layout.item_product);
    }
}
