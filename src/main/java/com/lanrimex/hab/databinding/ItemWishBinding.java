/*
 * Declares the binding type for a wish list item. It exposes the content and progressBarA layouts,
 * holds one bindable ResWish, and provides static factories that inflate R.layout.item_wish or
 * wrap an existing view. The subclass implements setData and fills the views from the stored wish.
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
import com.lanrimex.hab.network.entry.ResWish;

public abstract class ItemWishBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout progressBarA;

    /**
     * Set by the subclass's setData; getData returns it as stored, null included.
     */
    @Bindable
    protected ResWish mData;

    protected ItemWishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout content, LinearLayout progressBarA) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.progressBarA = progressBarA;
    }

    public abstract void setData(@Nullable ResWish Data);

    @Nullable
    public ResWish getData() {
        return mData;
    }

    /**
     * Delegates with the default binding component to the overload that does the inflating.
     */
    @NonNull
    public static ItemWishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWishBinding>inflateInternal(inflater, R.layout.item_wish, root, attachToRoot, component);
    }

    /**
     * Passes no parent and attachToRoot false, so the caller must add the root view itself.
     */
    @NonNull
    public static ItemWishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemWishBinding>inflateInternal(inflater, R.layout.item_wish, null, false, component);
    }

    /**
     * Binds to a view already inflated from item_wish instead of creating one.
     */
    public static ItemWishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWishBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemWishBinding) ViewDataBinding.bind(component, view, R.layout.item_wish);
    }
}
