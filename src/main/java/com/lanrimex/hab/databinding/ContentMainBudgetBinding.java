/*
 * Gives typed access to the budget section of the main screen: a button container and a pie chart
 * view, plus five bindable values for total budget, total outlay, remaining budget and two daily
 * averages. The setters are abstract, so a concrete subclass decides how each value reaches the
 * views, while the getters here only return the stored fields. The static inflate and bind methods
 * build an instance from the content_main_budget layout, and each short overload passes the
 * default binding component to the longer one.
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
import com.lanrimex.hab.view.MainBudgetPieChartView;

import java.math.BigDecimal;

public abstract class ContentMainBudgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout budgetBtn;

  @NonNull
  public final MainBudgetPieChartView pieChart;

  @Bindable
  protected BigDecimal mDayAvgOutlay;

  @Bindable
  protected BigDecimal mRemainingBudget;

  @Bindable
  protected BigDecimal mRemainingDayAvgOutlay;

  @Bindable
  protected BudgetEntry mTotalBudget;

  @Bindable
  protected BigDecimal mTotalOutlay;

  /**
   * Stores the two views that were found by ID; _localFieldCount is the number of observable
   * fields the superclass watches, which the implementing subclass passes as zero.
   */
  protected ContentMainBudgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout budgetBtn, MainBudgetPieChartView pieChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budgetBtn = budgetBtn;
    this.pieChart = pieChart;
  }

  public abstract void setDayAvgOutlay(@Nullable BigDecimal dayAvgOutlay);

  @Nullable
  public BigDecimal getDayAvgOutlay() {
    return mDayAvgOutlay;
  }

  public abstract void setRemainingBudget(@Nullable BigDecimal remainingBudget);

  @Nullable
  public BigDecimal getRemainingBudget() {
    return mRemainingBudget;
  }

  public abstract void setRemainingDayAvgOutlay(@Nullable BigDecimal remainingDayAvgOutlay);

  @Nullable
  public BigDecimal getRemainingDayAvgOutlay() {
    return mRemainingDayAvgOutlay;
  }

  public abstract void setTotalBudget(@Nullable BudgetEntry totalBudget);

  @Nullable
  public BudgetEntry getTotalBudget() {
    return mTotalBudget;
  }

  public abstract void setTotalOutlay(@Nullable BigDecimal totalOutlay);

  @Nullable
  public BigDecimal getTotalOutlay() {
    return mTotalOutlay;
  }

  /**
   * Inflates with no parent and no attachment, so the caller is responsible for placing the
   * returned root view.
   */
  @NonNull
  public static ContentMainBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMainBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentMainBudgetBinding>inflateInternal(inflater, R.layout.content_main_budget, null, false, component);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ContentMainBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMainBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentMainBudgetBinding>inflateInternal(inflater, R.layout.content_main_budget, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one; the cast assumes that
   * view came from the content_main_budget layout.
   */
  public static ContentMainBudgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBudgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentMainBudgetBinding)bind(component, view, R.layout.content_main_budget);
  }
}
