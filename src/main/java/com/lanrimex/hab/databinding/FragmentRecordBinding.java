/*
 * Connects the record-entry layout, R.layout.fragment_record, to typed view fields and to six
 * bindable variables: a budget, a classification, source and target accounts, a handing fee and an
 * int type. The static inflate and bind methods are the entry points: they build the view tree or
 * take an existing one, and they return this binding. The constructor stores each view reference
 * once. The variable setters are abstract, so a concrete subclass supplies their behaviour, and
 * each getter returns the field that subclass keeps.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.view.KeyboardView;
import com.lanrimex.hab.view.NumberTextView;

import java.math.BigDecimal;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final NumberTextView amount;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final NumberTextView expression;

  @NonNull
  public final ImageView fromAccountIcon;

  @NonNull
  public final LinearLayout fromAccountLayout;

  @NonNull
  public final LinearLayout handingFeeLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final TextView recordAtDate;

  @NonNull
  public final LinearLayout recordAtDateLayout;

  @NonNull
  public final TextView recordAtTime;

  @NonNull
  public final LinearLayout recordAtTimeLayout;

  @NonNull
  public final RecyclerView recordClassification;

  @NonNull
  public final TextView reimbursement;

  @NonNull
  public final LinearLayout reimbursementLayout;

  @NonNull
  public final TextInputEditText remark;

  @NonNull
  public final LinearLayout selectedClassification;

  @NonNull
  public final ImageView switchAccount;

  @NonNull
  public final ImageView toAccountIcon;

  @NonNull
  public final LinearLayout toAccountLayout;

  @Bindable
  protected BudgetEntry mBudge;

  @Bindable
  protected ClassificationEntry mClassification;

  @Bindable
  protected AccountEntry mFromAccount;

  @Bindable
  protected BigDecimal mHandingFee;

  @Bindable
  protected AccountEntry mToAccount;

  /**
   * As a primitive int it starts at 0, not null, so getType returns 0 until setType is called.
   */
  @Bindable
  protected int mType;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * variables. Each view argument must be passed in the same order as the parameters, because each
   * one is assigned to the field of the same name without any checks.
   */
  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, LinearLayout accountLayout, NumberTextView amount,
      LinearLayout amountLayout, NumberTextView expression, ImageView fromAccountIcon,
      LinearLayout fromAccountLayout, LinearLayout handingFeeLayout, ImageView image,
      LinearLayout imageLayout, KeyboardView keyboard, TextView recordAtDate,
      LinearLayout recordAtDateLayout, TextView recordAtTime, LinearLayout recordAtTimeLayout,
      RecyclerView recordClassification, TextView reimbursement, LinearLayout reimbursementLayout,
      TextInputEditText remark, LinearLayout selectedClassification, ImageView switchAccount,
      ImageView toAccountIcon, LinearLayout toAccountLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountLayout = accountLayout;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.expression = expression;
    this.fromAccountIcon = fromAccountIcon;
    this.fromAccountLayout = fromAccountLayout;
    this.handingFeeLayout = handingFeeLayout;
    this.image = image;
    this.imageLayout = imageLayout;
    this.keyboard = keyboard;
    this.recordAtDate = recordAtDate;
    this.recordAtDateLayout = recordAtDateLayout;
    this.recordAtTime = recordAtTime;
    this.recordAtTimeLayout = recordAtTimeLayout;
    this.recordClassification = recordClassification;
    this.reimbursement = reimbursement;
    this.reimbursementLayout = reimbursementLayout;
    this.remark = remark;
    this.selectedClassification = selectedClassification;
    this.switchAccount = switchAccount;
    this.toAccountIcon = toAccountIcon;
    this.toAccountLayout = toAccountLayout;
  }

  /**
   * Being abstract, the way the value reaches mBudge and the views is defined by the subclass, not
   * here; the same holds for the other setters below.
   */
  public abstract void setBudge(@Nullable BudgetEntry budge);

  @Nullable
  public BudgetEntry getBudge() {
    // Returns null before any call to setBudge, or after it is given null.
    return mBudge;
  }

  public abstract void setClassification(@Nullable ClassificationEntry classification);

  @Nullable
  public ClassificationEntry getClassification() {
    return mClassification;
  }

  public abstract void setFromAccount(@Nullable AccountEntry fromAccount);

  @Nullable
  public AccountEntry getFromAccount() {
    return mFromAccount;
  }

  public abstract void setHandingFee(@Nullable BigDecimal handingFee);

  @Nullable
  public BigDecimal getHandingFee() {
    return mHandingFee;
  }

  public abstract void setToAccount(@Nullable AccountEntry toAccount);

  @Nullable
  public AccountEntry getToAccount() {
    return mToAccount;
  }

  public abstract void setType(int type);

  public int getType() {
    // Unlike the object getters, this can't signal "unset"; 0 is both the default and a possible
    // real value.
    return mType;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default. When none has been registered,
    // that default is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the resulting root view is not attached and gets no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false to inflateInternal, which inflates fragment_record and wraps
    // the new tree in this binding type.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root; root must then be non-null
    // for the attachment to happen.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view tree that already exists. The view should be the root of an inflated
   * fragment_record layout, so that the layout id used below matches it.
   */
  public static FragmentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding for this view by the fragment_record layout id, then casts the result
    // to this class. The cast relies on that id mapping to FragmentRecordBinding.
    return (FragmentRecordBinding)bind(bindingComponent, view, R.layout.fragment_record);
  }
}
