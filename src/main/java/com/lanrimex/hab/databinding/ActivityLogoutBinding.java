/*
 * Declares the typed binding for the logout layout. It holds five nullable bindable values (two
 * need-verify flags, two verify-state flags and the user info) and seven public view references
 * passed in by a subclass. Subclasses implement the setters, while the getters return the stored
 * fields, which stay null until set. Static inflate and bind methods create or attach a binding
 * for that layout, and the shorter overloads pass the library's default component.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.network.entry.ResUserInfo;

public abstract class ActivityLogoutBinding extends ViewDataBinding {


    // bindable
    @Bindable
    protected Boolean mNeedVerifyPhone;
    /**
     * These values are boxed Booleans, so each can be null. Code that reads them must check for
     * null before unboxing.
     */
    @Bindable
    protected Boolean mNeedVerifyWx;
    @Bindable
    protected ResUserInfo mUser;
    @Bindable
    protected Boolean mVerifyPhoneState;
    @Bindable
    protected Boolean mVerifyWxState;
    // fields
    @NonNull
    public final android.widget.ImageButton avatar;
    @NonNull
    public final android.widget.ImageButton backspace;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout coordinatorLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton logoutBtn;
    @NonNull
    public final android.widget.LinearLayout titleBox;
    @NonNull
    public final android.widget.LinearLayout verifyPhone;
    @NonNull
    public final android.widget.LinearLayout verifyWx;

    /**
     * A subclass passes the views in this parameter order. _localFieldCount tells the base class
     * how many observable fields it will track.
     */
    protected ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton avatar
        , android.widget.ImageButton backspace
        , androidx.constraintlayout.widget.ConstraintLayout coordinatorLayout
        , com.google.android.material.button.MaterialButton logoutBtn
        , android.widget.LinearLayout titleBox
        , android.widget.LinearLayout verifyPhone
        , android.widget.LinearLayout verifyWx
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.backspace = backspace;
        this.coordinatorLayout = coordinatorLayout;
        this.logoutBtn = logoutBtn;
        this.titleBox = titleBox;
        this.verifyPhone = verifyPhone;
        this.verifyWx = verifyWx;
    }

    //getters and setters
    public abstract void setVerifyPhoneState(@Nullable Boolean VerifyPhoneState);
        /**
         * Returns null until setVerifyPhoneState has been called with a value.
         */
        @Nullable
    public Boolean getVerifyPhoneState() {
        return mVerifyPhoneState;
    }

    public abstract void setVerifyWxState(@Nullable Boolean VerifyWxState);
        @Nullable
    public Boolean getVerifyWxState() {
        return mVerifyWxState;
    }

    public abstract void setUser(@Nullable ResUserInfo User);
        @Nullable
    public ResUserInfo getUser() {
        return mUser;
    }

    public abstract void setNeedVerifyWx(@Nullable Boolean NeedVerifyWx);
        @Nullable
    public Boolean getNeedVerifyWx() {
        return mNeedVerifyWx;
    }

    public abstract void setNeedVerifyPhone(@Nullable Boolean NeedVerifyPhone);
        @Nullable
    public Boolean getNeedVerifyPhone() {
        return mNeedVerifyPhone;
    }
    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of the activity_logout layout; otherwise the lookup cannot yield a
     * binding of this type.
     */
    public static ActivityLogoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root or root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, com.lanrimex.hab.R.layout.activity_logout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, com.lanrimex.hab.R.layout.activity_logout, null, false, component);
    }
    @Deprecated
    public static ActivityLogoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the base class result to this type, so it relies on the layout id matching this
        // binding.
        return (ActivityLogoutBinding)bind(component, view, com.lanrimex.hab.R.layout.activity_logout);
    }
}
