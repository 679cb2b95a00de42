/*
 * Holds typed references to the four views of the activity_time_chart layout, plus two bindable
 * values: a SumAmountWithTypeEntry and an int type. The setters are abstract, so the subclass for
 * this layout decides how a change reaches the views. The static inflate and bind factories
 * resolve through ViewDataBinding with R.layout.activity_time_chart, and the overloads without a
 * component use DataBindingUtil's default.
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

public abstract class ActivityTimeChartBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Protected so the subclass setters can store the values the getters return.
   */
  @Bindable
  protected SumAmountWithTypeEntry mSumAmount;

  /**
   * Primitive int, so getType returns 0 until setType is called, while getSumAmount returns null
   * until it is set.
   */
  @Bindable
  protected int mType;

  /**
   * Takes the views already found by the subclass constructor, in this order, and passes the first
   * three arguments to ViewDataBinding.
   */
  protected ActivityTimeChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, ConstraintLayout coordinatorLayout, RecyclerView rv,
      LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.rv = rv;
    this.titleBox = titleBox;
  }

  public abstract void setSumAmount(@Nullable SumAmountWithTypeEntry sumAmount);

  @Nullable
  public SumAmountWithTypeEntry getSumAmount() {
    return mSumAmount;
  }

  /**
   * Takes a primitive, so the type cannot be cleared to null, only changed to another int.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static ActivityTimeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTimeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeChartBinding>inflateInternal(inflater, R.layout.activity_time_chart, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTimeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root view is detached.
    return ViewDataBinding.<ActivityTimeChartBinding>inflateInternal(inflater, R.layout.activity_time_chart, null, false, component);
  }

  public static ActivityTimeChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTimeChartBinding)bind(component, view, R.layout.activity_time_chart);
  }
}
