/*
 * Declares the binding type for the fragment_reimbursed layout, exposing its rv view and static
 * factories that bind an existing view or inflate the layout. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those call the
 * ViewDataBinding helpers with R.layout.fragment_reimbursed and cast the result to this type.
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

public abstract class FragmentReimbursedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * A subclass supplies the view it has already located, and the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentReimbursedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public static FragmentReimbursedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReimbursedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReimbursedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReimbursedBinding)bind(component, view, R.layout.fragment_reimbursed);
  }

  @Deprecated
  @NonNull
  public static FragmentReimbursedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentReimbursedBinding)inflateInternal(inflater, R.layout.fragment_reimbursed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReimbursedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReimbursedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach set to false, so the caller must add the returned root
    // itself.
    return (FragmentReimbursedBinding)inflateInternal(inflater, R.layout.fragment_reimbursed, null, false, component);
  }
}
