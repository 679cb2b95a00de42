package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

/**
 * Binding for the footer under the account list: links to account sorting and hidden accounts.
 */
public abstract class LayoutAccountFooterBinding extends ViewDataBinding {
    /**
     * Hidden-accounts row, public so the host can reach it. This layout binds no data.
     */
    @NonNull
    public final LinearLayout accountHidden;
    /**
     * Account-sort row, public so the host can reach it.
     */
    @NonNull
    public final LinearLayout accountSort;

    /**
     * Both rows arrive already resolved, so the fields are set before the constructor returns.
     */
    protected LayoutAccountFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout accountHidden, LinearLayout accountSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountHidden = accountHidden;
        this.accountSort = accountSort;
    }

    @NonNull
    public static LayoutAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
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
    public static LayoutAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_account_footer. The view is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<LayoutAccountFooterBinding>inflateInternal(inflater, R.layout.layout_account_footer, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAccountFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root means no parent layout params are applied, and the view is returned
        // unattached.
        return ViewDataBinding.<LayoutAccountFooterBinding>inflateInternal(inflater, R.layout.layout_account_footer, null, false, component);
    }

    public static LayoutAccountFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutAccountFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout_account_footer layout for the cast to hold.
        return (LayoutAccountFooterBinding)bind(component, view, R.layout.layout_account_footer);
    }
}
