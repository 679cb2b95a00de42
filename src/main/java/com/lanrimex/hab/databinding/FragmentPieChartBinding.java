package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.ui.chart.charts.PieChartFragment;
import com.lanrimex.hab.view.PieChartView;

/**
 * Binding for the pie chart card: outlay and income labels, the pie chart and the details button.
 */
public abstract class FragmentPieChartBinding extends ViewDataBinding {
    @NonNull
    public final PieChartView pieChart;
    @NonNull
    public final MaterialButton pieMore;

    /**
     * The period the chart shows. It is only stored.
     */
    @Bindable
    protected SumAmountWithTypeEntry mData;

    /**
     * Receives label clicks through pieSwitchClick; its Type marks the selected label.
     */
    @Bindable
    protected PieChartFragment mHandlers;

    /**
     * The subclass passes in the chart and the button it found by id. Both fields are final.
     */
    protected FragmentPieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PieChartView pieChart, MaterialButton pieMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pieChart = pieChart;
        this.pieMore = pieMore;
    }

    /**
     * In the implementation this only stores the value. No rebind follows, so the views keep what
     * they show.
     */
    public abstract void setData(@Nullable SumAmountWithTypeEntry data);

    @Nullable
    public SumAmountWithTypeEntry getData() {
        return mData;
    }

    /**
     * In the implementation this marks the handlers bit and schedules a rebind. The rebind
     * refreshes the label listeners and their opacity.
     */
    public abstract void setHandlers(@Nullable PieChartFragment handlers);

    @Nullable
    public PieChartFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set as default through DataBindingUtil. That default may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks fragment_pie_chart. The result is typed as this class because that
        // layout yields this binding.
        return ViewDataBinding.<FragmentPieChartBinding>inflateInternal(inflater, R.layout.fragment_pie_chart, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back detached.
        return ViewDataBinding.<FragmentPieChartBinding>inflateInternal(inflater, R.layout.fragment_pie_chart, null, false, component);
    }

    public static FragmentPieChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentPieChartBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id must be fragment_pie_chart for the cast to this type to fit.
        return (FragmentPieChartBinding)bind(component, view, R.layout.fragment_pie_chart);
    }
}
