/*
 * Holds typed, final references to the classification screen's views, among them separate income
 * and outlay add buttons and a ViewPager2 with its TabLayout. It also offers static ways to build
 * the binding by inflating activity_classification or by binding an existing view. Each short
 * overload fills in DataBindingUtil's default component and forwards to the deprecated overload
 * that takes a component. That overload hands the layout id to the ViewDataBinding base class.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lanrimex.hab.R;

public abstract class ActivityClassificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Income and outlay each have their own add button; both are set only by the constructor.
   */
  @NonNull
  public final FloatingActionButton incomeAdd;

  @NonNull
  public final FloatingActionButton outlayAdd;

  /**
   * Pager and tab strip are exposed as separate fields, so any link between them is made by the
   * code that uses this binding.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Views arrive already looked up by the subclass; _localFieldCount goes straight to the base
   * class and is not read here.
   */
  protected ActivityClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backspace, CoordinatorLayout coordinatorLayout,
      FloatingActionButton incomeAdd, FloatingActionButton outlayAdd, ViewPager2 pager,
      TabLayout tabLayout, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.incomeAdd = incomeAdd;
    this.outlayAdd = outlayAdd;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.titleBox = titleBox;
  }

  public static ActivityClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller pick the parent and whether to attach, while the binding component stays the
    // default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassificationBinding)bind(component, view, R.layout.activity_classification);
  }

  @Deprecated
  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id here is what ties this binding type to activity_classification; the
    // cast depends on it.
    return (ActivityClassificationBinding)inflateInternal(inflater, R.layout.activity_classification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the returned root has no layout params from a container.
    return (ActivityClassificationBinding)inflateInternal(inflater, R.layout.activity_classification, null, false, component);
  }
}
