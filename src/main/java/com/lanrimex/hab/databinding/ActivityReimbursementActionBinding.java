/*
 * Exposes the views of the activity_reimbursement_action layout and the three values it binds: an
 * account, a total amount and a total record count. The static inflate and bind methods build the
 * binding through ViewDataBinding calls tied to R.layout.activity_reimbursement_action.
 * ActivityReimbursementActionBindingImpl implements the abstract setters, and it uses the values
 * to show the chosen account and a summary line built from the two totals.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;

import java.math.BigDecimal;

/**
 * View references are assigned once in the constructor; only the bindable values change
 * afterwards.
 */
public abstract class ActivityReimbursementActionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextInputEditText amountEdit;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final MaterialButton reimbursementActionBtn;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Drives the account block; when it is null, the implementation hides that block and shows a
   * separate view instead.
   */
  @Bindable
  protected AccountEntry mAccount;

  /**
   * The amount and the record count are read together to build one summary string, so setting
   * either one rebuilds that string.
   */
  @Bindable
  protected BigDecimal mTotalAmount;

  @Bindable
  protected Integer mTotalRecords;

  /**
   * Views arrive already located in the inflated tree; the implementation passes 0 as
   * _localFieldCount because it watches no observable fields.
   */
  protected ActivityReimbursementActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountLayout, TextInputEditText amountEdit,
      TextInputLayout amountLayout, ImageButton backspace, ConstraintLayout coordinatorLayout,
      ImageView icon, ImageView iv, MaterialButton reimbursementActionBtn, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.amountEdit = amountEdit;
    this.amountLayout = amountLayout;
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.icon = icon;
    this.iv = iv;
    this.reimbursementActionBtn = reimbursementActionBtn;
    this.titleBox = titleBox;
  }

  @NonNull
  public static ActivityReimbursementActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; only the four-argument and component
    // overloads accept a different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReimbursementActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload's null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReimbursementActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_reimbursement_action, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReimbursementActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_reimbursement_action, null, false, component);
  }

  public static ActivityReimbursementActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReimbursementActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_reimbursement_action, whose binding
    // class is this one.
    return (ActivityReimbursementActionBinding)bind(component, view, R.layout.activity_reimbursement_action);
  }

  @Nullable
  public AccountEntry getAccount() {
    return mAccount;
  }

  public abstract void setAccount(@Nullable AccountEntry Account);

  @Nullable
  public BigDecimal getTotalAmount() {
    return mTotalAmount;
  }

  /**
   * A null amount is passed unchanged to Utils.FormatBigDecimal when the summary is built.
   */
  public abstract void setTotalAmount(@Nullable BigDecimal TotalAmount);

  @Nullable
  public Integer getTotalRecords() {
    return mTotalRecords;
  }

  public abstract void setTotalRecords(@Nullable Integer TotalRecords);
}
