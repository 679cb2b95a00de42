/*
 * Declares the base binding for the item_time_chart layout. It exposes six views: the amount
 * NumberTextView, two progress-bar LinearLayouts, and the proportion, time and unit TextViews. It
 * declares no bindable variable, so callers fill these views directly after inflating. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or the protected bind with
 * R.layout.item_time_chart, and the shorter ones add DataBindingUtil.getDefaultComponent().
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.view.NumberTextView;

public abstract class ItemTimeChartBinding extends ViewDataBinding {
  @NonNull
  public final NumberTextView amount;

  @NonNull
  public final LinearLayout progressBarA;

  @NonNull
  public final LinearLayout progressBarB;

  @NonNull
  public final TextView proportion;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unit;

  /**
   * Parameters come in the order amount, progressBarA, progressBarB, proportion, time, unit, which
   * differs from the slot order a subclass maps. Each argument must still match its field.
   */
  protected ItemTimeChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberTextView amount, LinearLayout progressBarA, LinearLayout progressBarB,
      TextView proportion, TextView time, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.progressBarA = progressBarA;
    this.progressBarB = progressBarB;
    this.proportion = proportion;
    this.time = time;
    this.unit = unit;
  }

  @NonNull
  public static ItemTimeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the four-argument overload inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the root itself.
    return ViewDataBinding.<ItemTimeChartBinding>inflateInternal(inflater, R.layout.item_time_chart, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeChartBinding>inflateInternal(inflater, R.layout.item_time_chart, root, attachToRoot, component);
  }

  public static ItemTimeChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id ties the view to this binding type.
    return (ItemTimeChartBinding)bind(component, view, R.layout.item_time_chart);
  }
}
