/*
 * Declares the binding for the fragment_line_chart layout. It exposes a LineChartView and a
 * MaterialButton plus two bindable values: a SumAmountWithTypeEntry as data and a
 * LineChartFragment as the handlers object. The getters return the protected fields directly,
 * while the abstract setters leave storing and rebinding to the concrete binding. All inflate and
 * bind overloads resolve to ViewDataBinding with R.layout.fragment_line_chart, and they supply the
 * default component when the caller gives none.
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

import com.google.android.material.button.MaterialButton;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.ui.chart.charts.LineChartFragment;
import com.lanrimex.hab.view.LineChartView;

public abstract class FragmentLineChartBinding extends ViewDataBinding {
  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final MaterialButton lineMore;

  /**
   * Both bindable fields stay null until setData or setHandlers stores a value through the
   * concrete binding, so getters may return null before that.
   */
  @Bindable
  protected SumAmountWithTypeEntry mData;

  @Bindable
  protected LineChartFragment mHandlers;

  /**
   * Stores the two view references passed in by the concrete binding; they are final and fixed for
   * the binding's lifetime.
   */
  protected FragmentLineChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChartView lineChart, MaterialButton lineMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.lineMore = lineMore;
  }

  /**
   * Setting data and setting handlers are independent, so either may be called first or alone.
   */
  public abstract void setData(@Nullable SumAmountWithTypeEntry data);

  @Nullable
  public SumAmountWithTypeEntry getData() {
    return mData;
  }

  public abstract void setHandlers(@Nullable LineChartFragment handlers);

  @Nullable
  public LineChartFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static FragmentLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLineChartBinding>inflateInternal(inflater, R.layout.fragment_line_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree unattached, so the caller
    // must add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentLineChartBinding>inflateInternal(inflater, R.layout.fragment_line_chart, null, false, component);
  }

  public static FragmentLineChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLineChartBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_line_chart layout, since that layout id
    // decides which binding class comes back for the cast.
    return (FragmentLineChartBinding)bind(component, view, R.layout.fragment_line_chart);
  }
}
