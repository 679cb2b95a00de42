/*
 * Holds the budget text field and its input layout for the budget-classification edit dialog, and
 * provides the static factories that create the binding. Its fields match the plain budget binding
 * one for one, but it is tied to R.layout.dialog_edit_budget_classification, so the two types are
 * not interchangeable. The constructor stores the views it is given exactly once. The overloads
 * without a component fill in DataBindingUtil's default component and hand off to the overloads
 * that call ViewDataBinding's inflate and bind helpers.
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

public abstract class DialogEditBudgetClassificationBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText budgetEdit;

  @NonNull
  public final TextInputLayout budgetLayout;

  protected DialogEditBudgetClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText budgetEdit, TextInputLayout budgetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budgetEdit = budgetEdit;
    this.budgetLayout = budgetLayout;
  }

  @NonNull
  public static DialogEditBudgetClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root supplies layout parameters, and the view is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditBudgetClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditBudgetClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditBudgetClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditBudgetClassificationBinding>inflateInternal(inflater, R.layout.dialog_edit_budget_classification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEditBudgetClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditBudgetClassificationBinding>inflateInternal(inflater, R.layout.dialog_edit_budget_classification, null, false, component);
  }

  @Deprecated
  public static DialogEditBudgetClassificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view should be the root of a
    // dialog_edit_budget_classification layout.
    return (DialogEditBudgetClassificationBinding)bind(component, view, R.layout.dialog_edit_budget_classification);
  }
}
