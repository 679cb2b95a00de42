/*
 * Declares the view holder for the activity_logout_notice layout. The constructor stores six views
 * passed in by a subclass, and the static inflate and bind methods create or attach an instance.
 * The plain overloads fill in DataBindingUtil's default component and forward to the overloads
 * that take one. Those end in inflateInternal or bind with R.layout.activity_logout_notice. The
 * class declares no bindable variables, so its views are driven from outside through the public
 * fields.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanrimex.hab.R;

public abstract class ActivityLogoutNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final MaterialButton exit;

  @NonNull
  public final TextView link;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. Each view field is final and is set
   * only here.
   */
  protected ActivityLogoutNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, MaterialButton confirm, ConstraintLayout coordinatorLayout,
      MaterialButton exit, TextView link, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.confirm = confirm;
    this.coordinatorLayout = coordinatorLayout;
    this.exit = exit;
    this.link = link;
    this.titleBox = titleBox;
  }

  @NonNull
  public static ActivityLogoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityLogoutNoticeBinding>inflateInternal(inflater, R.layout.activity_logout_notice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the returned root view to a
    // container.
    return ViewDataBinding.<ActivityLogoutNoticeBinding>inflateInternal(inflater, R.layout.activity_logout_notice, null, false, component);
  }

  public static ActivityLogoutNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_logout_notice layout for the bound result to
    // match this cast.
    return (ActivityLogoutNoticeBinding)bind(component, view, R.layout.activity_logout_notice);
  }
}
