/*
 * Declares the binding for the budget screen layout. It holds final references to eight views of
 * R.layout.activity_budget, seven nullable values the layout can show, and static factories that
 * inflate or bind that layout. A subclass passes the located views in through the constructor and
 * implements the setters, which is where values reach the views. The getters here only read back
 * the last value that was stored. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with the activity_budget layout id, and uses DataBindingUtil's default component when none is
 * given.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.view.BudgetPieChartView;

import java.math.BigDecimal;

public abstract class ActivityBudgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final BudgetPieChartView pieChart;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialButton settingTotalBudget;

  @NonNull
  public final LinearLayout titleBox;

  @Bindable
  protected BigDecimal mDayAvgOutlay;

  @Bindable
  protected String mNotice;

  @Bindable
  protected BigDecimal mRemainingBudget;

  @Bindable
  protected BigDecimal mRemainingDayAvgOutlay;

  /**
   * Role is boxed, so null is a legal value; the subclass unboxes it with safeUnbox, which turns
   * null into 0 before comparing.
   */
  @Bindable
  protected Integer mRole;

  /**
   * The subclass stores the whole entry, not just its amount; whether it is null decides which
   * parts of the screen are shown.
   */
  @Bindable
  protected BudgetEntry mTotalBudget;

  @Bindable
  protected BigDecimal mTotalOutlay;

  protected ActivityBudgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, CoordinatorLayout coordinatorLayout, FloatingActionButton fabAdd,
      ImageButton more, BudgetPieChartView pieChart, RecyclerView rv,
      MaterialButton settingTotalBudget, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.fabAdd = fabAdd;
    this.more = more;
    this.pieChart = pieChart;
    this.rv = rv;
    this.settingTotalBudget = settingTotalBudget;
    this.titleBox = titleBox;
  }

  @Nullable
  public BigDecimal getDayAvgOutlay() {
    return mDayAvgOutlay;
  }

  @Nullable
  public String getNotice() {
    return mNotice;
  }

  @Nullable
  public BigDecimal getRemainingBudget() {
    return mRemainingBudget;
  }

  @Nullable
  public BigDecimal getRemainingDayAvgOutlay() {
    return mRemainingDayAvgOutlay;
  }

  @Nullable
  public Integer getRole() {
    return mRole;
  }

  @Nullable
  public BudgetEntry getTotalBudget() {
    return mTotalBudget;
  }

  @Nullable
  public BigDecimal getTotalOutlay() {
    return mTotalOutlay;
  }

  /**
   * The setters are abstract so the subclass decides, for each property, whether setting it marks
   * the binding dirty and schedules a rebind.
   */
  public abstract void setDayAvgOutlay(@Nullable BigDecimal DayAvgOutlay);

  public abstract void setNotice(@Nullable String Notice);

  public abstract void setRemainingBudget(@Nullable BigDecimal RemainingBudget);

  public abstract void setRemainingDayAvgOutlay(@Nullable BigDecimal RemainingDayAvgOutlay);

  public abstract void setRole(@Nullable Integer Role);

  public abstract void setTotalBudget(@Nullable BudgetEntry TotalBudget);

  public abstract void setTotalOutlay(@Nullable BigDecimal TotalOutlay);

  @Nullable
  public static ActivityBudgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ActivityBudgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding registered for activity_budget.
    return (ActivityBudgetBinding)bind(component, view, R.layout.activity_budget);
  }

  @NonNull
  public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; either way the binding, not
    // the view, is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBudgetBinding)inflateInternal(inflater, R.layout.activity_budget, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the root view's layout_* parameters from
    // the XML to any container.
    return (ActivityBudgetBinding)inflateInternal(inflater, R.layout.activity_budget, null, false, component);
  }
}
