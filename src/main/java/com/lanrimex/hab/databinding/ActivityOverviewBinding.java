/*
 * Declares the views and bindable values of the activity_overview layout for the AndroidX data
 * binding library. The inflate and bind factories pass R.layout.activity_overview to
 * ViewDataBinding, which builds the concrete subclass. Callers read the public view fields and
 * push values through the abstract setters, which the subclass implements by storing the value and
 * scheduling a rebind. The getters only return whatever the setters last stored, or null before
 * any call.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

import java.math.BigDecimal;

public abstract class ActivityOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView dateLeft;

  @NonNull
  public final ImageView dateRight;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView switchDate;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final LinearLayout yearBill;

  /**
   * Average outlay, null until setAvgOutlay runs; writing this field directly would skip the
   * rebind that the setter schedules.
   */
  @Bindable
  protected BigDecimal mAvgOutlay;

  /**
   * Income and outlay totals, read again each time a rebind covers data.
   */
  @Bindable
  protected SumAmountWithTypeEntry mData;

  @Bindable
  protected Integer mYear;

  protected ActivityOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backspace, ConstraintLayout coordinatorLayout,
      ImageView dateLeft, ImageView dateRight, RecyclerView rv, TextView switchDate,
      LinearLayout titleBox, LinearLayout yearBill) {
    // _localFieldCount is how many observable fields the base class tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.dateLeft = dateLeft;
    this.dateRight = dateRight;
    this.rv = rv;
    this.switchDate = switchDate;
    this.titleBox = titleBox;
    this.yearBill = yearBill;
  }

  public abstract void setAvgOutlay(@Nullable BigDecimal AvgOutlay);

  @Nullable
  public BigDecimal getAvgOutlay() {
    return mAvgOutlay;
  }

  public abstract void setData(@Nullable SumAmountWithTypeEntry Data);

  @Nullable
  public SumAmountWithTypeEntry getData() {
    return mData;
  }

  public abstract void setYear(@Nullable Integer Year);

  @Nullable
  public Integer getYear() {
    return mYear;
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout id mapping to a subclass of this type.
    return (ActivityOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is not attached and gets no layout params from a parent.
    return (ActivityOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview, null, false, component);
  }

  public static ActivityOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view tree inflated from activity_overview, since the result is cast to this type.
    return (ActivityOverviewBinding)bind(component, view, R.layout.activity_overview);
  }
}
