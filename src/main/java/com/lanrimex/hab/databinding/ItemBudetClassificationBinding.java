/*
 * Declares the abstract binding for a budget classification row. It holds the amount text, the
 * container and two progress-bar layouts captured at construction, plus a bindable BudgetEntry
 * that a subclass applies in setData. Every static inflate and bind overload ends in one of the
 * deprecated variants, which pass layout item_budet_classification and a binding component to the
 * library.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.view.NumberTextView;

public abstract class ItemBudetClassificationBinding extends ViewDataBinding {
  @NonNull
  public final NumberTextView amount;

  @NonNull
  public final LinearLayout con;

  @NonNull
  public final LinearLayout progressBarA;

  @NonNull
  public final LinearLayout progressBarB;

  @Bindable
  protected BudgetEntry mData;

  /**
   * Stores the four views the subclass hands over after mapping. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ItemBudetClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberTextView amount, LinearLayout con, LinearLayout progressBarA,
      LinearLayout progressBarB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.con = con;
    this.progressBarA = progressBarA;
    this.progressBarB = progressBarB;
  }

  public abstract void setData(@Nullable BudgetEntry data);

  @Nullable
  public BudgetEntry getData() {
    return mData;
  }

  @NonNull
  public static ItemBudetClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBudetClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view, so the new layout is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBudetClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBudetClassificationBinding>inflateInternal(inflater, R.layout.item_budet_classification, null, false, component);
  }

  public static ItemBudetClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBudetClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // new view is also added to root.
    return ViewDataBinding.<ItemBudetClassificationBinding>inflateInternal(inflater, R.layout.item_budet_classification, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemBudetClassificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_budet_classification, since the
    // binding is looked up by that layout id.
    return (ItemBudetClassificationBinding)bind(component, view, R.layout.item_budet_classification);
  }
}
