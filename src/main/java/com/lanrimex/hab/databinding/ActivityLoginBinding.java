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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.lanrimex.hab.R;

/**
 * Binding for the login screen: phone and code fields, referrer, agreement links and the phone
 * and WeChat login buttons. The same screen binds a phone number when isBindPhone is set.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor and is never null. They are the views with
     * ids in activity_login.
     */
    @NonNull
    public final MaterialCheckBox agree;
    @NonNull
    public final ImageButton backspace;
    @NonNull
    public final TextInputEditText codeEdit;
    @NonNull
    public final ConstraintLayout coordinatorLayout;
    @NonNull
    public final MaterialButton loginWithPhoneBtn;
    @NonNull
    public final ImageButton loginWithWxBtn;
    @NonNull
    public final TextInputEditText phoneEdit;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final TextInputEditText referrerEdit;
    @NonNull
    public final MaterialButton sendCode;
    @NonNull
    public final LinearLayout titleBox;
    @NonNull
    public final TextView userAgreement;

    /**
     * True when the screen binds a phone number to a signed-in user instead of logging in.
     */
    @Bindable
    protected boolean mIsBindPhone;

    /**
     * Id of the inviting user, 0 when there is none.
     */
    @Bindable
    protected long mReferrer;

    /**
     * Subclasses pass the views in this order. Swapping two views of the same type still compiles
     * but wires the wrong view.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCheckBox agree, ImageButton backspace, TextInputEditText codeEdit,
        ConstraintLayout coordinatorLayout, MaterialButton loginWithPhoneBtn,
        ImageButton loginWithWxBtn, TextInputEditText phoneEdit, TextView privacyPolicy,
        TextInputEditText referrerEdit, MaterialButton sendCode, LinearLayout titleBox,
        TextView userAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.backspace = backspace;
        this.codeEdit = codeEdit;
        this.coordinatorLayout = coordinatorLayout;
        this.loginWithPhoneBtn = loginWithPhoneBtn;
        this.loginWithWxBtn = loginWithWxBtn;
        this.phoneEdit = phoneEdit;
        this.privacyPolicy = privacyPolicy;
        this.referrerEdit = referrerEdit;
        this.sendCode = sendCode;
        this.titleBox = titleBox;
        this.userAgreement = userAgreement;
    }

    /**
     * Only the subclass setter can refresh the views. Writing mIsBindPhone directly changes what
     * the getter returns but skips that setter.
     */
    public abstract void setIsBindPhone(boolean isBindPhone);

    public boolean getIsBindPhone() {
        return mIsBindPhone;
    }

    /**
     * The setter is abstract for the same reason. A referrer of 0 stands for no referrer.
     */
    public abstract void setReferrer(long referrer);

    public long getReferrer() {
        return mReferrer;
    }

    /**
     * This uses the default component set through DataBindingUtil, which is null when none was
     * set.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot has no effect and the view is returned unattached.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The view is inflated without a parent, so no parent layout params are applied to its
        // root.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * The view must be the root inflated from activity_login, and the binding is looked up by that
     * layout.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only because the layout id is fixed to activity_login here.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
