/*
 * Declares the binding type for the activity_debt_edit layout. It exposes each id-bearing view as
 * a public final field and holds four bindable variables: two AccountEntry values and two Dates.
 * The static inflate and bind methods resolve the layout resource and cast the result to this
 * type. The setters are abstract, so a concrete subclass decides how a stored variable reaches the
 * views.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;

import java.util.Date;

public abstract class ActivityDebtEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextInputEditText amountEdit;

  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageButton emptyEndDate;

  @NonNull
  public final LinearLayout endDate;

  @NonNull
  public final SwitchMaterial isTotalAssets;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText remarkEdit;

  @NonNull
  public final TextInputLayout remarkLayout;

  @NonNull
  public final ImageButton saveAccount;

  @NonNull
  public final LinearLayout startDate;

  @NonNull
  public final LinearLayout titleBox;

  @Bindable
  protected AccountEntry mAccount;

  @Bindable
  protected Date mBorrowDate;

  @Bindable
  protected AccountEntry mData;

  @Bindable
  protected Date mReturnDate;

  /**
   * Stores every view passed in. _localFieldCount goes straight to ViewDataBinding, which sizes
   * its table of observed fields from it.
   */
  protected ActivityDebtEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountLayout, TextInputEditText amountEdit, ImageButton backspace,
      ConstraintLayout coordinatorLayout, ImageButton emptyEndDate, LinearLayout endDate,
      SwitchMaterial isTotalAssets, TextInputEditText nameEdit, TextInputLayout nameLayout,
      TextInputEditText remarkEdit, TextInputLayout remarkLayout, ImageButton saveAccount,
      LinearLayout startDate, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.amountEdit = amountEdit;
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyEndDate = emptyEndDate;
    this.endDate = endDate;
    this.isTotalAssets = isTotalAssets;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.remarkEdit = remarkEdit;
    this.remarkLayout = remarkLayout;
    this.saveAccount = saveAccount;
    this.startDate = startDate;
    this.titleBox = titleBox;
  }

  /**
   * Each setter belongs to the concrete subclass, which chooses the dirty bits and rebind
   * behavior.
   */
  public abstract void setAccount(@Nullable AccountEntry account);

  public abstract void setBorrowDate(@Nullable Date borrowDate);

  public abstract void setData(@Nullable AccountEntry data);

  public abstract void setReturnDate(@Nullable Date returnDate);

  @Nullable
  public AccountEntry getAccount() {
    return mAccount;
  }

  @Nullable
  public Date getBorrowDate() {
    return mBorrowDate;
  }

  @Nullable
  public AccountEntry getData() {
    return mData;
  }

  @Nullable
  public Date getReturnDate() {
    return mReturnDate;
  }

  /**
   * The short forms fall back to DataBindingUtil.getDefaultComponent(), which stays null unless
   * the app installs a default component.
   */
  @NonNull
  public static ActivityDebtEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDebtEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDebtEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_debt_edit and binds it. The cast holds because
    // that layout maps to this binding type.
    return (ActivityDebtEditBinding) inflateInternal(inflater, R.layout.activity_debt_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDebtEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root gets no layout params from a
    // parent.
    return (ActivityDebtEditBinding) inflateInternal(inflater, R.layout.activity_debt_edit, null, false, component);
  }

  /**
   * The view passed in must be the inflated root of activity_debt_edit, since binding is resolved
   * by that layout id.
   */
  public static ActivityDebtEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebtEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDebtEditBinding) bind(component, view, R.layout.activity_debt_edit);
  }
}
