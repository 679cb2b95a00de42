/*
 * Declares the view fields and the book variable for the account layout, along with static entry
 * points that inflate or bind that layout. The concrete subclass supplies the views through the
 * protected constructor and implements setBook. The plain inflate and bind overloads add the
 * default binding component from DataBindingUtil. They then forward to the deprecated overloads,
 * which do the work through inflateInternal or bind with R.layout.fragment_account.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookEntry;

public abstract class FragmentAccountBinding extends ViewDataBinding {

    @Bindable
    protected BookEntry mBook;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    //getters and setters
    public abstract void setBook(@Nullable BookEntry book);
    /**
     * Returns whatever setBook last stored, or null if it was never called.
     */
    public BookEntry getBook() {
        return mBook;
    }

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views passed in
     * become the final public fields for the lifetime of the binding.
     */
    protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout refresh, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rvList = rvList;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (FragmentAccountBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,  @Nullable Object _bindingComponent) {
        return (FragmentAccountBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, null, false, _bindingComponent);
    }
    @Deprecated
    public static FragmentAccountBinding bind(@NonNull View view,  @Nullable Object _bindingComponent) {
        return (FragmentAccountBinding)bind(_bindingComponent, view, R.layout.fragment_account);
    }
}
