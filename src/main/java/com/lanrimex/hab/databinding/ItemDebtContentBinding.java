/*
 * Abstract data-binding holder for the item_debt_content layout: it exposes the con LinearLayout
 * and an AccountEntry data variable, while a concrete subclass supplies setData and the binding
 * work. Every static inflate and bind overload ends in ViewDataBinding, and the ones without a
 * component argument pass DataBindingUtil's default component.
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
import com.lanrimex.hab.database.entry.AccountEntry;

@SuppressWarnings("unchecked")
public abstract class ItemDebtContentBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout con;

  @Bindable
  protected AccountEntry mData;

  protected ItemDebtContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout con) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con = con;
  }

  public abstract void setData(@Nullable AccountEntry Data);

  @Nullable
  public AccountEntry getData() {
    return mData;
  }

  @NonNull
  public static ItemDebtContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDebtContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_debt_content and returns its binding, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemDebtContentBinding>inflateInternal(inflater, R.layout.item_debt_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDebtContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDebtContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDebtContentBinding>inflateInternal(inflater, R.layout.item_debt_content, null, false, component);
  }

  public static ItemDebtContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDebtContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for the view with the item_debt_content layout id;
    // the cast assumes it is this type.
    return (ItemDebtContentBinding)bind(component, view, R.layout.item_debt_content);
  }
}
