/*
 * Binds the account-sorting layout, with the same shape as the hide-account binding but a
 * ConstraintLayout root. It adds one bindable value, an AccountSortActivity handed in as handlers,
 * which the layout can call into. Static inflate and bind factories pass the default binding
 * component through to the base class, which inflates or wraps the view tree for the sort layout
 * id.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.ui.account.sort.AccountSortActivity;

public abstract class ActivityAccountSortBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Holds the activity passed to setHandlers. getHandlers returns it, or null until a value is
   * set.
   */
  @Bindable
  protected AccountSortActivity mHandlers;

  protected ActivityAccountSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, ConstraintLayout coordinatorLayout, RecyclerView rvList,
      LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.rvList = rvList;
    this.titleBox = titleBox;
  }

  /**
   * Abstract here, so a subclass decides how the stored value reaches the views.
   */
  public abstract void setHandlers(@Nullable AccountSortActivity Handlers);

  @Nullable
  public AccountSortActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActivityAccountSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, ending in inflateInternal for the sort layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSortBinding>inflateInternal(inflater, R.layout.activity_account_sort, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSortBinding>inflateInternal(inflater, R.layout.activity_account_sort, root, attachToRoot, component);
  }

  public static ActivityAccountSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the sort layout for the cast to hold.
    return (ActivityAccountSortBinding)bind(component, view, R.layout.activity_account_sort);
  }
}
