/*
 * Declares the binding type for item_periodic_task. It exposes the content LinearLayout and one
 * bindable ResPeriodicTask. Factory methods either inflate the layout or bind an existing view.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which build the concrete binding from the layout id through ViewDataBinding. setData is
 * left abstract so that the subclass can mark itself dirty and schedule a rebind.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.network.entry.ResPeriodicTask;

public abstract class ItemPeriodicTaskBinding extends ViewDataBinding {
  /**
   * Public so that callers can reach the view with id content directly. The subclass supplies it
   * from its mapped views.
   */
  @NonNull
  public final LinearLayout content;

  // variables
  @Bindable
  protected ResPeriodicTask mData;

  protected ItemPeriodicTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once at construction and final afterwards, so it always refers to the same view for
    // the life of the binding.
    this.content = content;
  }

  @NonNull
  public static ItemPeriodicTaskBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPeriodicTaskBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates detached from any parent. The caller is responsible for adding the root to a
    // container.
    return ViewDataBinding.<ItemPeriodicTaskBinding>inflateInternal(inflater, R.layout.item_periodic_task, null, false, component);
  }

  @NonNull
  public static ItemPeriodicTaskBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPeriodicTaskBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // attachToRoot true adds the inflated view to root, while a null root leaves it detached.
    return ViewDataBinding.<ItemPeriodicTaskBinding>inflateInternal(inflater, R.layout.item_periodic_task, root, attachToRoot, component);
  }

  public static ItemPeriodicTaskBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPeriodicTaskBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id passed here is what decides which concrete binding is created for the given
    // view.
    return (ItemPeriodicTaskBinding)bind(component, view, R.layout.item_periodic_task);
  }

  public abstract void setData(@Nullable final ResPeriodicTask Data);

  @Nullable
  public ResPeriodicTask getData() {
    // Returns the task most recently passed to setData, or null until one is set.
    return mData;
  }
}
