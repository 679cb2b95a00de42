/*
 * Holds typed references to six views of the activity_reimbursement layout and offers static
 * factories that build the binding, either by inflating that layout or by binding a view tree that
 * is already inflated. The layout declares no data variables here, so the binding carries only
 * view references. The constructor stores the references it is handed and does not look views up
 * itself. Each factory without a component argument forwards to an overload that takes one,
 * passing DataBindingUtil.getDefaultComponent(). That overload then casts the result of the
 * ViewDataBinding helper to this type.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrimex.hab.R;

@SuppressWarnings("unchecked")
public abstract class ActivityReimbursementBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * The three underscore arguments go straight to ViewDataBinding. The view arguments are kept in
   * final public fields, so they cannot be swapped after construction.
   */
  protected ActivityReimbursementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, ConstraintLayout coordinatorLayout, ImageView help, ViewPager2 pager,
      TabLayout tabLayout, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.help = help;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.titleBox = titleBox;
  }

  public static ActivityReimbursementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReimbursementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the activity_reimbursement layout id so the helper can pick the binding for that
    // layout; the cast relies on the helper returning an instance of this type.
    return (ActivityReimbursementBinding)bind(component, view, R.layout.activity_reimbursement);
  }

  @Deprecated
  @NonNull
  public static ActivityReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReimbursementBinding)inflateInternal(inflater, R.layout.activity_reimbursement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left detached and the caller
    // must add it to a container.
    return (ActivityReimbursementBinding)inflateInternal(inflater, R.layout.activity_reimbursement, null, false, component);
  }
}
