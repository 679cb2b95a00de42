/*
 * Declares the typed handle for the activity_wish_edit layout: ten final view references that the
 * constructor fills in, and six bindable variables (account, handlers, net assets, target date,
 * total assets and total liability) that the layout's expressions read. The setters are abstract,
 * while each getter just returns its protected field, so a subclass has to write that field in its
 * setter for the getter to see the new value. All static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_wish_edit, using
 * DataBindingUtil's default component when none is passed.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.ui.wish.edit.WishEditActivity;

import java.math.BigDecimal;
import java.util.Date;

public abstract class ActivityWishEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextInputEditText amountEdit;

  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageButton emptyTargetDate;

  @NonNull
  public final ImageButton save;

  @NonNull
  public final LinearLayout targetDate;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final TextInputEditText wishEdit;

  @NonNull
  public final TextInputLayout wishLayout;

  /**
   * Bindable variables are protected so a subclass's setter can store into them; each starts as
   * null until its setter runs.
   */
  @Bindable
  protected AccountEntry mAccount;

  @Bindable
  protected WishEditActivity mHandlers;

  @Bindable
  protected BigDecimal mNetAssets;

  @Bindable
  protected Date mTargetDate;

  @Bindable
  protected BigDecimal mTotalAssets;

  @Bindable
  protected BigDecimal mTotalLiability;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to track;
   * the view arguments fill the non-null fields, so each must already exist in the inflated
   * hierarchy.
   */
  protected ActivityWishEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountLayout, TextInputEditText amountEdit, ImageButton backspace,
      ConstraintLayout coordinatorLayout, ImageButton emptyTargetDate, ImageButton save,
      LinearLayout targetDate, LinearLayout titleBox, TextInputEditText wishEdit,
      TextInputLayout wishLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.amountEdit = amountEdit;
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyTargetDate = emptyTargetDate;
    this.save = save;
    this.targetDate = targetDate;
    this.titleBox = titleBox;
    this.wishEdit = wishEdit;
    this.wishLayout = wishLayout;
  }

  /**
   * Accepts null; as with the other five setters, the effect on the views is left to the subclass.
   */
  public abstract void setAccount(@Nullable AccountEntry account);

  @Nullable
  public AccountEntry getAccount() {
    return mAccount;
  }

  public abstract void setHandlers(@Nullable WishEditActivity handlers);

  @Nullable
  public WishEditActivity getHandlers() {
    return mHandlers;
  }

  public abstract void setNetAssets(@Nullable BigDecimal netAssets);

  @Nullable
  public BigDecimal getNetAssets() {
    return mNetAssets;
  }

  public abstract void setTargetDate(@Nullable Date targetDate);

  @Nullable
  public Date getTargetDate() {
    return mTargetDate;
  }

  public abstract void setTotalAssets(@Nullable BigDecimal totalAssets);

  @Nullable
  public BigDecimal getTotalAssets() {
    return mTotalAssets;
  }

  public abstract void setTotalLiability(@Nullable BigDecimal totalLiability);

  @Nullable
  public BigDecimal getTotalLiability() {
    return mTotalLiability;
  }

  /**
   * Supplies the process-wide default component; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityWishEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWishEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the three-argument inflate above
   * delegates here.
   */
  @Deprecated
  @NonNull
  public static ActivityWishEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWishEditBinding>inflateInternal(inflater, R.layout.activity_wish_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWishEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root element's layout params from the XML are not applied
    // until the view is added somewhere.
    return ViewDataBinding.<ActivityWishEditBinding>inflateInternal(inflater, R.layout.activity_wish_edit, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_wish_edit instead of inflating a new one.
   */
  public static ActivityWishEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWishEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass lookup returns a ViewDataBinding for this layout id, which is cast to this
    // type.
    return (ActivityWishEditBinding)bind(component, view, R.layout.activity_wish_edit);
  }
}
