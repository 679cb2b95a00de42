/*
 * Holds typed references to the views of the nav_search layout plus eight bindable variables: two
 * dates, two amounts, a VIP flag, a total, a type and an AdvancedSearchView handler. The
 * constructor receives the views once and keeps them in final fields. The variables live in
 * protected m-prefixed fields that the getters read back directly. The setters are abstract, so a
 * concrete subclass decides how a new value is stored and pushed into the views. The static
 * inflate and bind methods produce instances, either by inflating R.layout.nav_search or by
 * wrapping a view tree that is already inflated.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanrimex.hab.R;
import com.lanrimex.hab.ui.search.advancedsearch.AdvancedSearchView;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Abstract because the variable setters have no body here, so callers get instances through the
 * static inflate and bind methods.
 */
public abstract class NavSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountBox;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LinearLayout dateBox;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextInputEditText maxAmount;

  @NonNull
  public final TextInputEditText minAmount;

  @NonNull
  public final LinearLayout paddingBox;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final RecyclerView rvClassification;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final MaterialButton vipBtn;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Each bindable variable starts as null and stays null until its setter runs, and each getter
   * returns the field as is, so callers must handle null.
   */
  @Bindable
  protected Date mEndDate;

  @Bindable
  protected AdvancedSearchView mHandlers;

  @Bindable
  protected Boolean mIsVip;

  @Bindable
  protected BigDecimal mMaxAmount;

  @Bindable
  protected BigDecimal mMinAmount;

  @Bindable
  protected Date mStartDate;

  @Bindable
  protected Integer mTotal;

  @Bindable
  protected Integer mType;

  /**
   * Keeps each view reference the subclass passes in. _localFieldCount goes to ViewDataBinding as
   * the number of local fields it observes.
   */
  protected NavSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountBox, TextView confirmBtn, LinearLayout dateBox, TextView endDate,
      TextInputEditText maxAmount, TextInputEditText minAmount, LinearLayout paddingBox,
      TextView resetBtn, RecyclerView rvAccount, RecyclerView rvClassification, TextView startDate,
      MaterialButton vipBtn, LinearLayout vipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountBox = amountBox;
    this.confirmBtn = confirmBtn;
    this.dateBox = dateBox;
    this.endDate = endDate;
    this.maxAmount = maxAmount;
    this.minAmount = minAmount;
    this.paddingBox = paddingBox;
    this.resetBtn = resetBtn;
    this.rvAccount = rvAccount;
    this.rvClassification = rvClassification;
    this.startDate = startDate;
    this.vipBtn = vipBtn;
    this.vipLayout = vipLayout;
  }

  /**
   * The subclass decides how a new end date reaches the views; getEndDate only returns the stored
   * mEndDate.
   */
  public abstract void setEndDate(@Nullable Date endDate);

  @Nullable
  public Date getEndDate() {
    return mEndDate;
  }

  public abstract void setHandlers(@Nullable AdvancedSearchView handlers);

  @Nullable
  public AdvancedSearchView getHandlers() {
    return mHandlers;
  }

  public abstract void setIsVip(@Nullable Boolean isVip);

  @Nullable
  public Boolean getIsVip() {
    return mIsVip;
  }

  public abstract void setMaxAmount(@Nullable BigDecimal maxAmount);

  @Nullable
  public BigDecimal getMaxAmount() {
    return mMaxAmount;
  }

  public abstract void setMinAmount(@Nullable BigDecimal minAmount);

  @Nullable
  public BigDecimal getMinAmount() {
    return mMinAmount;
  }

  public abstract void setStartDate(@Nullable Date startDate);

  @Nullable
  public Date getStartDate() {
    return mStartDate;
  }

  public abstract void setTotal(@Nullable Integer total);

  @Nullable
  public Integer getTotal() {
    return mTotal;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  /**
   * Uses the default binding component. With a null root, attachToRoot has no effect, because
   * LayoutInflater attaches only to a non-null parent.
   */
  @NonNull
  public static NavSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout params on the layout's root are not resolved against
   * any container.
   */
  @NonNull
  public static NavSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit-component form that the non-deprecated inflate overloads reach by passing
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<NavSearchBinding>inflateInternal(inflater, R.layout.nav_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NavSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<NavSearchBinding>inflateInternal(inflater, R.layout.nav_search, null, false, component);
  }

  public static NavSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for R.layout.nav_search being a NavSearchBinding, so
    // view should be that layout's root.
    return (NavSearchBinding)ViewDataBinding.bind(component, view, R.layout.nav_search);
  }
}
