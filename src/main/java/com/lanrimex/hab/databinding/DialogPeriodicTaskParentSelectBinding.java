/*
 * Gives typed access to the dialog_periodic_task_parent_select layout, which declares no binding
 * variables and exposes only its list. The inflate overloads build a fresh view tree from that
 * layout, and the bind overloads wrap an existing one. Each delegates to ViewDataBinding with the
 * layout id, using the default component when none is passed.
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

public abstract class DialogPeriodicTaskParentSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected DialogPeriodicTaskParentSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list is kept in a final field, so it stays the same view for the life of the binding.
    this.rv = rv;
  }

  public static DialogPeriodicTaskParentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated four-argument form is the single
    // place that names the layout for this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPeriodicTaskParentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPeriodicTaskParentSelectBinding>inflateInternal(inflater, R.layout.dialog_periodic_task_parent_select, root, attachToRoot, component);
  }

  public static DialogPeriodicTaskParentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPeriodicTaskParentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the tree is returned detached for the caller to add wherever
    // it is shown.
    return ViewDataBinding.<DialogPeriodicTaskParentSelectBinding>inflateInternal(inflater, R.layout.dialog_periodic_task_parent_select, null, false, component);
  }

  public static DialogPeriodicTaskParentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPeriodicTaskParentSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the general bind, which chooses the binding class from the layout id.
    return (DialogPeriodicTaskParentSelectBinding)bind(component, view, R.layout.dialog_periodic_task_parent_select);
  }
}
