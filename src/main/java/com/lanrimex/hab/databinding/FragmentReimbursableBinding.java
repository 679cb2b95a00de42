/*
 * Declares the binding type for layout fragment_reimbursable, which exposes three views as public
 * final fields and three bindable totals whose setters subclasses implement. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or bind with that layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.buildware.widget.indeterm.IndeterminateCheckBox;
import com.lanrimex.hab.R;

import java.math.BigDecimal;

public abstract class FragmentReimbursableBinding extends ViewDataBinding {
    @NonNull
    public final IndeterminateCheckBox allCheckbox;
    @NonNull
    public final TextView reimbursementBtn;
    @NonNull
    public final RecyclerView rv;
    @Bindable
    protected BigDecimal mTotalAmount;
    @Bindable
    protected BigDecimal mTotalChooseAmount;
    @Bindable
    protected Integer mTotalRecords;

    /**
     * Stores the views that a subclass has already located; _localFieldCount tells the base class
     * how many observable fields it tracks.
     */
    protected FragmentReimbursableBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IndeterminateCheckBox allCheckbox, TextView reimbursementBtn, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allCheckbox = allCheckbox;
        this.reimbursementBtn = reimbursementBtn;
        this.rv = rv;
    }

    /**
     * Abstract, so the concrete binding decides how storing a total refreshes the views.
     */
    public abstract void setTotalAmount(@Nullable BigDecimal TotalAmount);

    public abstract void setTotalChooseAmount(@Nullable BigDecimal TotalChooseAmount);

    public abstract void setTotalRecords(@Nullable Integer TotalRecords);

    @Nullable
    public BigDecimal getTotalAmount() {
        return mTotalAmount;
    }

    @Nullable
    public BigDecimal getTotalChooseAmount() {
        return mTotalChooseAmount;
    }

    @Nullable
    public Integer getTotalRecords() {
        return mTotalRecords;
    }

    /**
     * Inflates the layout and creates its binding in one step, using the default component.
     */
    @NonNull
    public static FragmentReimbursableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReimbursableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentReimbursableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReimbursableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReimbursableBinding>inflateInternal(inflater, R.layout.fragment_reimbursable, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentReimbursableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentReimbursableBinding>inflateInternal(inflater, R.layout.fragment_reimbursable, null, false, component);
    }

    @Deprecated
    public static FragmentReimbursableBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReimbursableBinding)bind(component, view, R.layout.fragment_reimbursable);
    }
}
