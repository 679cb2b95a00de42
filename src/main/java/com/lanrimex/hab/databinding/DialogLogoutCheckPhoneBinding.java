/*
 * Holds the views and one bindable phone string for the logout phone-check dialog: an input layout
 * named amountLayout, a code text field and a send-message text view. The three view fields are
 * final and set by the constructor. The phone field is protected and has an abstract setter, so a
 * concrete subclass decides what storing a phone does, while getPhone only reads the field back.
 * The inflate and bind overloads without a component use DataBindingUtil's default one and
 * delegate to the overloads that handle R.layout.dialog_logout_check_phone.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;

public abstract class DialogLogoutCheckPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextInputEditText codeEdit;

  @NonNull
  public final TextView sendMessage;

  /**
   * Stays null until setPhone runs, and getPhone returns it as stored.
   */
  @Bindable
  protected String mPhone;

  /**
   * The arguments come in this order: input layout, code field, then the send-message view. A
   * subclass must pass its views in the same order.
   */
  protected DialogLogoutCheckPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout amountLayout, TextInputEditText codeEdit,
      TextView sendMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.codeEdit = codeEdit;
    this.sendMessage = sendMessage;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  @NonNull
  public static DialogLogoutCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLogoutCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLogoutCheckPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogoutCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutCheckPhoneBinding>inflateInternal(inflater, R.layout.dialog_logout_check_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLogoutCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutCheckPhoneBinding>inflateInternal(inflater, R.layout.dialog_logout_check_phone, null, false, component);
  }

  @Deprecated
  public static DialogLogoutCheckPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLogoutCheckPhoneBinding)bind(component, view, R.layout.dialog_logout_check_phone);
  }
}
