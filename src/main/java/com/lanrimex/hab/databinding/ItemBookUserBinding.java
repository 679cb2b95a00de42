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
import com.lanrimex.hab.network.entry.ResBookUserInfo;

/**
 * Binding for one member of a shared book: avatar and the clickable row.
 */
public abstract class ItemBookUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout con;

    /**
     * The member shown in this row.
     */
    @Bindable
    protected ResBookUserInfo mData;

    /**
     * avatar and con arrive in this order from the implementing class. Changing the parameter
     * order means changing its super call too.
     */
    protected ItemBookUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, LinearLayout con) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.con = con;
    }

    /**
     * Implementations keep the member in mData and schedule a rebind. Null is accepted.
     */
    public abstract void setData(@Nullable ResBookUserInfo data);

    @Nullable
    public ResBookUserInfo getData() {
        return mData;
    }

    /**
     * The parent only supplies layout params when attachToRoot is false. The caller then adds the
     * row itself.
     */
    @NonNull
    public static ItemBookUserBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemBookUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBookUserBinding>inflateInternal(inflater, R.layout.item_book_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBookUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent to size against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemBookUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemBookUserBinding>inflateInternal(inflater, R.layout.item_book_user, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_book_user layout, not a child of one.
     */
    public static ItemBookUserBinding bind(@NonNull View view) {
        // Falls back to the default component from DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemBookUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBookUserBinding)bind(component, view, R.layout.item_book_user);
    }
}
