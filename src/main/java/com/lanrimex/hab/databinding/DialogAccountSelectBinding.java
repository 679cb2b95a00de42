/*
 * Holds the view references for the account-selection dialog layout and supplies static factories
 * that either inflate that layout or attach to a view that is already inflated. Both inflate paths
 * end in ViewDataBinding.inflateInternal with R.layout.dialog_account_select, and both bind paths
 * end in ViewDataBinding.bind. Callers get back a concrete subclass whose rvList field points at
 * the layout's RecyclerView.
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

public abstract class DialogAccountSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * The constructor is protected, so instances come only from the static inflate and bind methods
   * below.
   */
  protected DialogAccountSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static DialogAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component from DataBindingUtil when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAccountSelectBinding>inflateInternal(inflater, R.layout.dialog_account_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the returned
    // root view is added.
    return ViewDataBinding.<DialogAccountSelectBinding>inflateInternal(inflater, R.layout.dialog_account_select, null, false, component);
  }

  public static DialogAccountSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_account_select, because bind
    // picks the concrete class from that layout id.
    return (DialogAccountSelectBinding)bind(component, view, R.layout.dialog_account_select);
  }
}
