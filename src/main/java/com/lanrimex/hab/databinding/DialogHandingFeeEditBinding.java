/*
 * Exposes the amount text field and its input layout for the dialog_handing_fee_edit layout,
 * together with the factories that create this binding. The two view fields are final and public,
 * so callers read the amount directly from amountEdit, and nothing here holds bindable state. The
 * short inflate and bind overloads fill in DataBindingUtil's default component and delegate to the
 * component-taking overloads, which call the ViewDataBinding helpers with that layout id.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;

public abstract class DialogHandingFeeEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText amountEdit;

  @NonNull
  public final TextInputLayout amountLayout;

  /**
   * The views are stored exactly as passed, so a subclass must hand over the text field and the
   * layout that wraps it in this order.
   */
  protected DialogHandingFeeEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText amountEdit, TextInputLayout amountLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = amountEdit;
    this.amountLayout = amountLayout;
  }

  @NonNull
  public static DialogHandingFeeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHandingFeeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogHandingFeeEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHandingFeeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHandingFeeEditBinding>inflateInternal(inflater, R.layout.dialog_handing_fee_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogHandingFeeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and unattached, so the caller must place the returned root.
    return ViewDataBinding.<DialogHandingFeeEditBinding>inflateInternal(inflater, R.layout.dialog_handing_fee_edit, null, false, component);
  }

  @Deprecated
  public static DialogHandingFeeEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHandingFeeEditBinding)bind(component, view, R.layout.dialog_handing_fee_edit);
  }
}
