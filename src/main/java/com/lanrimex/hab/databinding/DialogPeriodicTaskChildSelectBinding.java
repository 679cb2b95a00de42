/*
 * Gives typed access to the dialog_periodic_task_child_select layout. It exposes the layout's list
 * and holds one ClassificationEntry variable, data, whose setter is left to a subclass that
 * updates the views. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout id. Overloads that take no component use the default one from
 * DataBindingUtil.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;

public abstract class DialogPeriodicTaskChildSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Backing field read by getData. Writes go through setData so the change can be flagged and the
   * views rebound.
   */
  @Bindable
  protected ClassificationEntry mData;

  protected DialogPeriodicTaskChildSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setData(@Nullable ClassificationEntry data);

  @Nullable
  public ClassificationEntry getData() {
    return mData;
  }

  public static DialogPeriodicTaskChildSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout parameters, and attachToRoot decides whether the inflated tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPeriodicTaskChildSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPeriodicTaskChildSelectBinding>inflateInternal(inflater, R.layout.dialog_periodic_task_child_select, root, attachToRoot, component);
  }

  public static DialogPeriodicTaskChildSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPeriodicTaskChildSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view is returned detached for the
    // caller to place.
    return ViewDataBinding.<DialogPeriodicTaskChildSelectBinding>inflateInternal(inflater, R.layout.dialog_periodic_task_child_select, null, false, component);
  }

  public static DialogPeriodicTaskChildSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPeriodicTaskChildSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than building a new one, casting the
    // general result to this type.
    return (DialogPeriodicTaskChildSelectBinding)bind(component, view, R.layout.dialog_periodic_task_child_select);
  }
}
