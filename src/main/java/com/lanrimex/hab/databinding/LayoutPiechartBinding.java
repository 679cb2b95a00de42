/*
 * Exposes the pie-chart layout through the data-binding library and keeps its CustomPieChart view
 * in a public field. The non-deprecated inflate overloads and the one-argument bind pass the
 * library's default binding component to their deprecated counterparts. Those counterparts call
 * inflateInternal or the library's static bind, keyed on R.layout.layout_piechart. The class is
 * abstract, so instances come only from those library calls.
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
import com.lanrimex.hab.view.CustomPieChart;

public abstract class LayoutPiechartBinding extends ViewDataBinding {
  @NonNull
  public final CustomPieChart pieChart;

  /**
   * Subclasses pass in the inflated root and the chart view found inside it. The local field count
   * goes straight to ViewDataBinding.
   */
  protected LayoutPiechartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPieChart pieChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
  }

  @NonNull
  public static LayoutPiechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPiechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPiechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form never attaches the view: it passes a null parent and false.
    return ViewDataBinding.<LayoutPiechartBinding>inflateInternal(inflater, R.layout.layout_piechart, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPiechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPiechartBinding>inflateInternal(inflater, R.layout.layout_piechart, root, attachToRoot, component);
  }

  public static LayoutPiechartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPiechartBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind, which takes the component first, so it does not
    // recurse. The cast assumes the library returns a binding for this layout.
    return (LayoutPiechartBinding)bind(component, view, R.layout.layout_piechart);
  }
}
