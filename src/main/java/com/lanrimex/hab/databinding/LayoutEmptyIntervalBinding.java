package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

/**
 * Binding for an empty 12dp spacer used as a list header or footer. No views, no variables.
 */
public abstract class LayoutEmptyIntervalBinding extends ViewDataBinding {

    /**
     * Holds no view fields; the spacer is only reachable as getRoot().
     */
    protected LayoutEmptyIntervalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutEmptyIntervalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, null unless set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static LayoutEmptyIntervalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root during inflation; false returns it detached but
        // sized with root's layout params.
        return ViewDataBinding.<LayoutEmptyIntervalBinding>inflateInternal(inflater, R.layout.layout_empty_interval, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEmptyIntervalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutEmptyIntervalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, layout params from the XML root are not built; whoever adds the view
        // must supply them.
        return ViewDataBinding.<LayoutEmptyIntervalBinding>inflateInternal(inflater, R.layout.layout_empty_interval, null, false, component);
    }

    public static LayoutEmptyIntervalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutEmptyIntervalBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root inflated from layout_empty_interval; the cast assumes the mapper
        // returns this binding type.
        return (LayoutEmptyIntervalBinding)bind(component, view, R.layout.layout_empty_interval);
    }
}
