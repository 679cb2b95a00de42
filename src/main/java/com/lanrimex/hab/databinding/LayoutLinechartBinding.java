/*
 * Binds the layout_linechart layout and gives a typed reference to its one CustomLineChart view,
 * with no bindable variables. The constructor stores the chart handed in by a subclass, and the
 * field stays final after that. Each static factory resolves to ViewDataBinding.inflateInternal or
 * bind with the linechart layout id; the overloads without a component supply DataBindingUtil's
 * default.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.view.CustomLineChart;

public abstract class LayoutLinechartBinding extends ViewDataBinding {
  /**
   * Always the same chart instance for the life of the binding; data and styling must be applied
   * to it by the caller.
   */
  @NonNull
  public final CustomLineChart lineChart;

  protected LayoutLinechartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLineChart lineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
  }

  @NonNull
  public static LayoutLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree joins root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLinechartBinding>inflateInternal(inflater, R.layout.layout_linechart, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<LayoutLinechartBinding>inflateInternal(inflater, R.layout.layout_linechart, null, false, component);
  }

  public static LayoutLinechartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLinechartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_linechart.
    return (LayoutLinechartBinding)bind(component, view, R.layout.layout_linechart);
  }
}
