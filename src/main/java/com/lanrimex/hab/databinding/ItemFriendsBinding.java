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
import com.lanrimex.hab.network.entry.ResFriends;

/**
 * Binding for one invited friend: avatar, name and VIP mark inside the clickable con.
 */
public abstract class ItemFriendsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout con;

    /**
     * The friend shown in this row.
     */
    @Bindable
    protected ResFriends mData;

    /**
     * avatar and con arrive in this order from the implementing class, which takes them from slots
     * 4 and 3. Keep both sides in step.
     */
    protected ItemFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, LinearLayout con) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.con = con;
    }

    /**
     * Implementations keep the friend in mData and schedule a rebind. Null is accepted.
     */
    public abstract void setData(@Nullable ResFriends data);

    @Nullable
    public ResFriends getData() {
        return mData;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params, and the caller adds the
     * row.
     */
    @NonNull
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFriendsBinding>inflateInternal(inflater, R.layout.item_friends, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row's layout params are not resolved against one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemFriendsBinding>inflateInternal(inflater, R.layout.item_friends, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_friends layout.
     */
    public static ItemFriendsBinding bind(@NonNull View view) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemFriendsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFriendsBinding)bind(component, view, R.layout.item_friends);
    }
}
