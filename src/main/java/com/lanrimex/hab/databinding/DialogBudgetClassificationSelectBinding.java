/*
 * Binds the budget-classification selection dialog layout, whose single exposed view is the
 * RecyclerView rv. Static inflate overloads create the layout from
 * R.layout.dialog_budget_classification_select, and bind overloads wrap a view that already
 * exists. The overloads without a component pass DataBindingUtil's default component on to the
 * component-taking versions, which do the actual ViewDataBinding call.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;

public abstract class DialogBudgetClassificationSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass passes in the RecyclerView it found in the inflated hierarchy. The local field
   * count goes to ViewDataBinding for observable-field tracking.
   */
  protected DialogBudgetClassificationSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static DialogBudgetClassificationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBudgetClassificationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root is
    // used only for layout parameters.
    return ViewDataBinding.<DialogBudgetClassificationSelectBinding>inflateInternal(inflater, R.layout.dialog_budget_classification_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBudgetClassificationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBudgetClassificationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the returned binding's root is unattached.
    return ViewDataBinding.<DialogBudgetClassificationSelectBinding>inflateInternal(inflater, R.layout.dialog_budget_classification_select, null, false, component);
  }

  public static DialogBudgetClassificationSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBudgetClassificationSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view came from dialog_budget_classification_select; a view from another layout
    // would not resolve to this type.
    return (DialogBudgetClassificationSelectBinding)bind(component, view, R.layout.dialog_budget_classification_select);
  }
}
