package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrimex.hab.R;

/**
 * Binding for the bar chart that BarChartView and BarChartBalanceView inflate into themselves.
 */
public abstract class LayoutBarchartBinding extends ViewDataBinding {
    @NonNull
    public final BarChart barChart;

    /**
     * The Impl passes 0 for _localFieldCount, since nothing in this layout is observed.
     */
    protected LayoutBarchartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BarChart barChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
    }

    @NonNull
    public static LayoutBarchartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static LayoutBarchartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view comes back detached, but root still supplies layout
        // params for its top element.
        return ViewDataBinding.<LayoutBarchartBinding>inflateInternal(inflater, R.layout.layout_barchart, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBarchartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutBarchartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the layout params on the XML root are not built until the view
        // is added somewhere.
        return ViewDataBinding.<LayoutBarchartBinding>inflateInternal(inflater, R.layout.layout_barchart, null, false, component);
    }

    public static LayoutBarchartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutBarchartBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of layout_barchart; the cast relies on that.
        return (LayoutBarchartBinding)bind(component, view, R.layout.layout_barchart);
    }
}
