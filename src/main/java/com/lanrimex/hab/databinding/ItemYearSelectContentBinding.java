/*
 * Declares the binding type for a year selector item. It exposes the yearText view and holds two
 * bindable Integer values, data and curYear, with static factories that inflate
 * R.layout.item_year_select_content or wrap an existing view. Subclasses implement both setters,
 * and the getters return whatever was last stored, null included.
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

import com.lanrimex.hab.R;

public abstract class ItemYearSelectContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView yearText;

    /**
     * Written by the subclass's setData and returned by getData.
     */
    @Bindable
    protected Integer mData;
    /**
     * Written by setCurYear and returned by getCurYear; it is held apart from mData, so setting
     * one leaves the other as it was.
     */
    @Bindable
    protected Integer mCurYear;

    protected ItemYearSelectContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView yearText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yearText = yearText;
    }

    public abstract void setData(@Nullable Integer Data);

    public abstract void setCurYear(@Nullable Integer CurYear);

    @Nullable
    public Integer getData() {
        return mData;
    }

    @Nullable
    public Integer getCurYear() {
        return mCurYear;
    }

    /**
     * Uses the default binding component and forwards to the overload that inflates.
     */
    @NonNull
    public static ItemYearSelectContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemYearSelectContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemYearSelectContentBinding>inflateInternal(inflater, R.layout.item_year_select_content, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the root view.
     */
    @NonNull
    public static ItemYearSelectContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemYearSelectContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemYearSelectContentBinding>inflateInternal(inflater, R.layout.item_year_select_content, null, false, component);
    }

    /**
     * Binds to a view already inflated from item_year_select_content.
     */
    public static ItemYearSelectContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemYearSelectContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemYearSelectContentBinding) ViewDataBinding.bind(component, view, R.layout.item_year_select_content);
    }
}
