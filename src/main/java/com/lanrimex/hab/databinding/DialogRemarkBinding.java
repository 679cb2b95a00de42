/*
 * Binds the dialog_remark layout, which exposes no child views and no variables, so the class
 * offers only the static factories. The overloads without a component take DataBindingUtil's
 * default component and forward to the deprecated overloads. Those call ViewDataBinding's bind or
 * inflateInternal with the dialog_remark layout id and cast the result. A caller that needs the
 * dialog's child views has to look them up from the root.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public abstract class DialogRemarkBinding extends ViewDataBinding {
  /**
   * There are no view fields to fill, so only the root and the local field count reach
   * ViewDataBinding.
   */
  protected DialogRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding class for dialog_remark; the cast succeeds only
    // for views inflated from that layout.
    return (DialogRemarkBinding)bind(component, view, R.layout.dialog_remark);
  }

  @Deprecated
  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return (DialogRemarkBinding)inflateInternal(inflater, R.layout.dialog_remark, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return (DialogRemarkBinding)inflateInternal(inflater, R.layout.dialog_remark, null, false, component);
  }
}
