/*
 * Binds the account-edit layout to code. It holds final references to eighteen views from that
 * layout and three bindable values, a billing day, a repayment day and an AccountEntry, which
 * decide what those views show. Callers get an instance from an inflate or bind factory, then push
 * values through the setters. Those setters are implemented in ActivityAccountEditBindingImpl,
 * where each one schedules the views to refresh. The getters return only the last value a setter
 * stored.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.view.BankCardNumEditText;

public abstract class ActivityAccountEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText amountEdit;

  @NonNull
  public final TextInputEditText arrearsEdit;

  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final LinearLayout bankBtn;

  @NonNull
  public final LinearLayout billingDay;

  @NonNull
  public final BankCardNumEditText cardNumberEdit;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText creditsEdit;

  @NonNull
  public final ImageView icon;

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
  public final LinearLayout repaymentDay;

  @NonNull
  public final ImageButton saveAccount;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Day-of-month number returned by getBillingDay. It is distinct from the billingDay field above,
   * which is the LinearLayout row, so keep the two names apart when editing. A value of 0 or less
   * hides the day text in the Impl.
   */
  @Bindable
  protected int mBillingDay;

  /**
   * Account shown on screen. It may be null, and the Impl then binds it as id 0, type 0 and no
   * icon.
   */
  @Bindable
  protected AccountEntry mData;

  @Bindable
  protected int mRepaymentDay;

  /**
   * Arguments arrive in the order the Impl casts them out of its bindings array. Adding or
   * reordering a view means changing both signatures together.
   */
  protected ActivityAccountEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText amountEdit, TextInputEditText arrearsEdit, ImageButton backspace,
      LinearLayout bankBtn, LinearLayout billingDay, BankCardNumEditText cardNumberEdit,
      TextInputLayout cardNumberLayout, ConstraintLayout coordinatorLayout,
      TextInputEditText creditsEdit, ImageView icon, SwitchMaterial isTotalAssets,
      TextInputEditText nameEdit, TextInputLayout nameLayout, TextInputEditText remarkEdit,
      TextInputLayout remarkLayout, LinearLayout repaymentDay, ImageButton saveAccount,
      LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = amountEdit;
    this.arrearsEdit = arrearsEdit;
    this.backspace = backspace;
    this.bankBtn = bankBtn;
    this.billingDay = billingDay;
    this.cardNumberEdit = cardNumberEdit;
    this.cardNumberLayout = cardNumberLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.creditsEdit = creditsEdit;
    this.icon = icon;
    this.isTotalAssets = isTotalAssets;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.remarkEdit = remarkEdit;
    this.remarkLayout = remarkLayout;
    this.repaymentDay = repaymentDay;
    this.saveAccount = saveAccount;
    this.titleBox = titleBox;
  }

  /**
   * The Impl stores the value, marks it dirty and schedules a rebind instead of touching the views
   * at once.
   */
  public abstract void setBillingDay(int BillingDay);

  public int getBillingDay() {
    return mBillingDay;
  }

  public abstract void setData(@Nullable AccountEntry Data);

  @Nullable
  public AccountEntry getData() {
    return mData;
  }

  public abstract void setRepaymentDay(int RepaymentDay);

  public int getRepaymentDay() {
    return mRepaymentDay;
  }

  @NonNull
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component. Every inflate
    // path therefore ends in inflateInternal with the account-edit layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root, for
    // example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountEditBinding>inflateInternal(inflater, R.layout.activity_account_edit, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountEditBinding>inflateInternal(inflater, R.layout.activity_account_edit, root, attachToRoot, component);
  }

  /**
   * Uses the default component. The view passed in must be the root of the account-edit layout.
   */
  public static ActivityAccountEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id.
    return (ActivityAccountEditBinding)bind(component, view, R.layout.activity_account_edit);
  }
}
