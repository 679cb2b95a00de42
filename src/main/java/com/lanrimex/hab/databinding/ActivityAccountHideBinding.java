/*
 * Holds references to the four views of the hide-account layout: the back button, a
 * CoordinatorLayout root, a RecyclerView list and the title bar. Static factories either inflate
 * that layout or wrap a root that is already inflated. There are no bindable variables, so callers
 * fill the list themselves through rvList.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;

public abstract class ActivityAccountHideBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * The field count goes straight to the base class. The views are stored in the final fields in
   * argument order.
   */
  protected ActivityAccountHideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, CoordinatorLayout coordinatorLayout, RecyclerView rvList,
      LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.rvList = rvList;
    this.titleBox = titleBox;
  }

  @NonNull
  public static ActivityAccountHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated overloads pass the default binding component to the deprecated ones,
    // which do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is in no hierarchy until the
    // caller adds it.
    return ViewDataBinding.<ActivityAccountHideBinding>inflateInternal(inflater, R.layout.activity_account_hide, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountHideBinding>inflateInternal(inflater, R.layout.activity_account_hide, root, attachToRoot, component);
  }

  public static ActivityAccountHideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountHideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the hide-account layout for this cast to match the binding that
    // the base bind returns.
    return (ActivityAccountHideBinding)bind(component, view, R.layout.activity_account_hide);
  }
}
