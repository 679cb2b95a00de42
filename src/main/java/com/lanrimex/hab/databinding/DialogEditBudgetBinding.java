/*
 * Gives typed access to the budget text field and its surrounding input layout in the edit-budget
 * dialog, and provides the factories that create the binding. Both view fields are final and are
 * set once by the constructor from the views a subclass finds in the layout. The overloads without
 * a component argument fetch DataBindingUtil's default component and forward to the overloads that
 * take one, and those inflate or bind R.layout.dialog_edit_budget through ViewDataBinding.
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

public abstract class DialogEditBudgetBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText budgetEdit;

  @NonNull
  public final TextInputLayout budgetLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the two views must be the ones found in
   * the inflated layout because these fields are never reassigned.
   */
  protected DialogEditBudgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText budgetEdit, TextInputLayout budgetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budgetEdit = budgetEdit;
    this.budgetLayout = budgetLayout;
  }

  @NonNull
  public static DialogEditBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditBudgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditBudgetBinding>inflateInternal(inflater, R.layout.dialog_edit_budget, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEditBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditBudgetBinding>inflateInternal(inflater, R.layout.dialog_edit_budget, null, false, component);
  }

  @Deprecated
  public static DialogEditBudgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned by the library is cast to this type, so the view passed in should be
    // the root of a dialog_edit_budget layout.
    return (DialogEditBudgetBinding)bind(component, view, R.layout.dialog_edit_budget);
  }
}
