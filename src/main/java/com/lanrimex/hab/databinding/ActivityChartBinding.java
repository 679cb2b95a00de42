/*
 * Gives typed access to the chart screen's layout: it holds the one bar chart view and offers
 * static ways to inflate activity_chart or bind a view already inflated from it. The short
 * overloads fill in DataBindingUtil's default component and pass the call on to the deprecated
 * overloads that take a component explicitly.
 */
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

public abstract class ActivityChartBinding extends ViewDataBinding {
  /**
   * Bar chart from the layout, assigned once by the constructor and final afterwards.
   */
  @NonNull
  public final BarChart barChart;

  protected ActivityChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
  }

  public static ActivityChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks which binding the base class builds; the cast expects that
    // layout to yield this type.
    return (ActivityChartBinding)bind(component, view, R.layout.activity_chart);
  }

  @Deprecated
  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChartBinding)inflateInternal(inflater, R.layout.activity_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return (ActivityChartBinding)inflateInternal(inflater, R.layout.activity_chart, null, false, component);
  }
}
