/*
 * Declares the typed handle for the personal-information layout: ten view fields and one bindable
 * user variable. The view fields are final and set once by the protected constructor, so a
 * subclass must pass every view in the constructor's parameter order. The static inflate and bind
 * methods create or attach an instance for the activity_info layout, and the shorter forms pass
 * DataBindingUtil's default component on to the longer ones. Storing the user is left to
 * subclasses through the abstract setData, and getData reads it back.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanrimex.hab.R;
import com.lanrimex.hab.network.entry.ResUserInfo;

/**
 * Binding for the personal information screen: avatar, nickname, phone and WeChat binding, VIP,
 * sign-out and account deletion.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton avatar;
    @NonNull
    public final ImageButton backspace;
    @NonNull
    public final LinearLayout bindPhone;
    @NonNull
    public final LinearLayout bindWx;
    @NonNull
    public final ConstraintLayout coordinatorLayout;
    @NonNull
    public final TextView deleteUser;
    @NonNull
    public final MaterialButton logout;
    @NonNull
    public final LinearLayout nickname;
    @NonNull
    public final LinearLayout titleBox;
    @NonNull
    public final LinearLayout vip;

    /**
     * The signed-in user as returned by the server.
     */
    @Bindable
    protected ResUserInfo mData;

    /**
     * _localFieldCount is the number of observable fields a subclass watches and goes straight to
     * ViewDataBinding; the views follow in a fixed parameter order.
     */
    protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton avatar, ImageButton backspace, LinearLayout bindPhone, LinearLayout bindWx,
        ConstraintLayout coordinatorLayout, TextView deleteUser, MaterialButton logout,
        LinearLayout nickname, LinearLayout titleBox, LinearLayout vip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.backspace = backspace;
        this.bindPhone = bindPhone;
        this.bindWx = bindWx;
        this.coordinatorLayout = coordinatorLayout;
        this.deleteUser = deleteUser;
        this.logout = logout;
        this.nickname = nickname;
        this.titleBox = titleBox;
        this.vip = vip;
    }

    /**
     * Abstract, so whether setting the user schedules a rebind is decided by the subclass.
     */
    public abstract void setData(@Nullable ResUserInfo data);

    @Nullable
    public ResUserInfo getData() {
        // Returns the last stored user, or null if none has been stored yet.
        return mData;
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorter form that supplies the default component and defers to the four-argument
        // inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_info under root, attaching it only if attachToRoot is
        // true, and returns the binding for the new view tree.
        return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorter form that supplies the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null root with false inflates the tree without a parent, so no parent layout
        // params are applied to its root view.
        return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, null, false, component);
    }

    public static ActivityInfoBinding bind(@NonNull View view) {
        // Attaches a binding to a view tree already inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from activity_info, the layout id passed to
        // bind.
        return (ActivityInfoBinding)bind(component, view, R.layout.activity_info);
    }
}
