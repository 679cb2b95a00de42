/*
 * Abstract binding for the classification chart layout. Besides its view references it keeps two
 * bindable variables, a summed-amount entry and an int type. Their setters are abstract, so a
 * subclass can store each value, mark it dirty and schedule a rebind, while the getters only
 * return the last stored value and touch no view. The static bind and inflate overloads work as in
 * the other bindings, filling in the default component when none is given.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

public abstract class ActivityClassificationChartBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  /**
   * Layout root, filled from slot 0 of the binding array; its declared type is ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Last value given to setSumAmount; null until it is set, and getSumAmount returns it unchanged.
   */
  @Bindable
  protected SumAmountWithTypeEntry mSumAmount;

  /**
   * Selects the display: the implementation treats 0 as outlay and any other value as income.
   */
  @Bindable
  protected int mType;

  protected ActivityClassificationChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backspace, ConstraintLayout coordinatorLayout,
      RecyclerView rv, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.rv = rv;
    this.titleBox = titleBox;
  }

  public static ActivityClassificationChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassificationChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind, so the views change
   * on a later pass, not inside this call.
   */
  public abstract void setSumAmount(@Nullable SumAmountWithTypeEntry sumAmount);

  @Nullable
  public SumAmountWithTypeEntry getSumAmount() {
    return mSumAmount;
  }

  /**
   * Same pattern as setSumAmount, but with an int that the implementation compares with 0.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @Deprecated
  public static ActivityClassificationChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityClassificationChartBinding)bind(component, view, R.layout.activity_classification_chart);
  }

  @Deprecated
  @NonNull
  public static ActivityClassificationChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both this overload and the one below pass the same layout id, which is what selects the
    // concrete binding.
    return (ActivityClassificationChartBinding)inflateInternal(inflater, R.layout.activity_classification_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassificationChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassificationChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityClassificationChartBinding)inflateInternal(inflater, R.layout.activity_classification_chart, null, false, component);
  }
}
