package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;

/**
 * Binding for the invited-friends screen: title bar, the friend list and the friend count.
 */
public abstract class ActivityFriendsBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageButton backspace;
    @NonNull
    public final ConstraintLayout coordinatorLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final LinearLayout titleBox;

    /**
     * Total number of invited friends, from the server page. Null shows 0.
     */
    @Bindable
    protected Long mCount;

    /**
     * The implementation passes 0 for _localFieldCount because it observes no fields. The views
     * come in this parameter order.
     */
    protected ActivityFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backspace, ConstraintLayout coordinatorLayout, RecyclerView rv,
        LinearLayout titleBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backspace = backspace;
        this.coordinatorLayout = coordinatorLayout;
        this.rv = rv;
        this.titleBox = titleBox;
    }

    /**
     * Marks the count dirty and schedules a rebind of the total label.
     */
    public abstract void setCount(@Nullable Long count);

    /**
     * Returns the last value set, or null before any call.
     */
    @Nullable
    public Long getCount() {
        return mCount;
    }

    /**
     * Uses the default binding component. Pass attachToRoot false when the parent adds the view
     * itself.
     */
    @NonNull
    public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFriendsBinding>inflateInternal(inflater, R.layout.activity_friends, root, attachToRoot, component);
    }

    /**
     * With no parent, the layout params of the layout's root are not resolved against a container.
     */
    @NonNull
    public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityFriendsBinding>inflateInternal(inflater, R.layout.activity_friends, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_friends layout.
     */
    public static ActivityFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityFriendsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding.
        return (ActivityFriendsBinding)bind(component, view, R.layout.activity_friends);
    }
}
