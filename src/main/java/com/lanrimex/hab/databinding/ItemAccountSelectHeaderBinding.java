/*
 * Declares the binding for the account-select header. It has no public view fields, only the bound
 * AccountSumAmountEntry, and leaves setData to the subclass. Every inflate and bind helper
 * resolves R.layout.item_account_select_header, and the helpers without a component use
 * DataBindingUtil's default component.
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

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;

public abstract class ItemAccountSelectHeaderBinding extends ViewDataBinding {
  /**
   * Set only by the subclass setter before it requests a rebind; getData returns it as last set,
   * possibly null.
   */
  @Bindable
  protected AccountSumAmountEntry mData;

  protected ItemAccountSelectHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes the local field count through; the implementation gives 0, so no observable fields
    // are watched.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable AccountSumAmountEntry data);

  @Nullable
  public AccountSumAmountEntry getData() {
    return mData;
  }

  @NonNull
  public static ItemAccountSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated root is not
    // added to it.
    return ViewDataBinding.<ItemAccountSelectHeaderBinding>inflateInternal(inflater, R.layout.item_account_select_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountSelectHeaderBinding>inflateInternal(inflater, R.layout.item_account_select_header, null, false, component);
  }

  public static ItemAccountSelectHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountSelectHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the header layout.
    return (ItemAccountSelectHeaderBinding)bind(component, view, R.layout.item_account_select_header);
  }
}
