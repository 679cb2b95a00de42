/*
 * Exposes the nickname text field and its input layout for the edit-nickname dialog, together with
 * the factories that create this binding. The constructor receives the two views that a concrete
 * subclass finds in the layout and keeps them in final public fields. Callers reach the name field
 * directly, because this class declares no bindable variables. The overloads without a component
 * use DataBindingUtil's default component and forward to the overloads that inflate or bind
 * R.layout.dialog_edit_nickname.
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

public abstract class DialogEditNicknameBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputLayout nameLayout;

  protected DialogEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText nameEdit, TextInputLayout nameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
  }

  @NonNull
  public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on, and when attachToRoot is true the new view is
    // added to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditNicknameBinding>inflateInternal(inflater, R.layout.dialog_edit_nickname, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditNicknameBinding>inflateInternal(inflater, R.layout.dialog_edit_nickname, null, false, component);
  }

  @Deprecated
  public static DialogEditNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a dialog_edit_nickname layout.
    return (DialogEditNicknameBinding)bind(component, view, R.layout.dialog_edit_nickname);
  }
}
