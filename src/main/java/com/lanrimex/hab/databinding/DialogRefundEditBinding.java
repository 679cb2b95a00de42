/*
 * Exposes typed references to the views of the dialog_refund_edit layout: the account row, the
 * amount input and its TextInputLayout, and two image views. It also holds one bindable variable,
 * the AccountEntry in mAccount. Callers create the binding with the static inflate or bind
 * factories, which pass the dialog_refund_edit layout id to ViewDataBinding, and then hand in an
 * account through setAccount. DialogRefundEditBindingImpl implements setAccount by storing the
 * account and scheduling the views to refresh. getAccount returns whatever was last set, which may
 * be null.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;

public abstract class DialogRefundEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextInputEditText amountEdit;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iv;

  /**
   * Holds the last account passed to setAccount and is null until one is set;
   * DialogRefundEditBindingImpl treats null as no account chosen.
   */
  @Bindable
  protected AccountEntry mAccount;

  /**
   * The five views arrive already located by the subclass; the account is not a constructor
   * argument and starts out null.
   */
  protected DialogRefundEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountLayout, TextInputEditText amountEdit, TextInputLayout amountLayout,
      ImageView icon, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.amountEdit = amountEdit;
    this.amountLayout = amountLayout;
    this.icon = icon;
    this.iv = iv;
  }

  public static DialogRefundEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRefundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DialogRefundEditBindingImpl stores the value in mAccount, marks the account dirty and requests
   * a rebind, so the views follow the new value on the next binding pass.
   */
  public abstract void setAccount(@Nullable AccountEntry account);

  @Nullable
  public AccountEntry getAccount() {
    return mAccount;
  }

  @Deprecated
  public static DialogRefundEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding class for dialog_refund_edit; the cast succeeds
    // only for views inflated from that layout.
    return (DialogRefundEditBinding)bind(component, view, R.layout.dialog_refund_edit);
  }

  @Deprecated
  @NonNull
  public static DialogRefundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return (DialogRefundEditBinding)inflateInternal(inflater, R.layout.dialog_refund_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRefundEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRefundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return (DialogRefundEditBinding)inflateInternal(inflater, R.layout.dialog_refund_edit, null, false, component);
  }
}
