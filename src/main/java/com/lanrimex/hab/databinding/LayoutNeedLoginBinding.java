/*
 * Binds the layout_need_login layout and gives a typed reference to its MaterialButton, with no
 * bindable variables. The constructor stores the button passed by a subclass, and the field stays
 * final after that. Each static factory resolves to ViewDataBinding.inflateInternal or bind with
 * the need-login layout id; the overloads without a component supply DataBindingUtil's default.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanrimex.hab.R;

public abstract class LayoutNeedLoginBinding extends ViewDataBinding {
  /**
   * No click handler is attached here; the caller sets one on this button.
   */
  @NonNull
  public final MaterialButton login;

  protected LayoutNeedLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton login) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
  }

  @NonNull
  public static LayoutNeedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree joins root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNeedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNeedLoginBinding>inflateInternal(inflater, R.layout.layout_need_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNeedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNeedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<LayoutNeedLoginBinding>inflateInternal(inflater, R.layout.layout_need_login, null, false, component);
  }

  public static LayoutNeedLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNeedLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_need_login.
    return (LayoutNeedLoginBinding)bind(component, view, R.layout.layout_need_login);
  }
}
