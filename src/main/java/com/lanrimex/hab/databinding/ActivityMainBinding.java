/*
 * Declares the view holder for the activity_main layout. It has eleven final view fields set once
 * by the constructor, a bindable BookEntry held in mData, and static inflate and bind methods that
 * create or attach an instance. nav is itself a NavMainBinding for a layout included inside
 * activity_main, so that layout's views are reached through it. setData is abstract, so the
 * subclass decides what a new BookEntry does. getData only returns mData, which is null until set.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookEntry;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabTransfer;

  @NonNull
  public final NavMainBinding nav;

  @NonNull
  public final MaterialCardView navBar;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton toggle;

  @Bindable
  protected BookEntry mData;

  /**
   * The subclass passes the views in this parameter order after mapping the layout, and each is
   * stored once in its final field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout, FloatingActionButton fabAdd,
      FloatingActionButton fabTransfer, NavMainBinding nav, MaterialCardView navBar,
      NavigationView navView, ViewPager2 pager, ImageButton searchButton, TabLayout tabLayout,
      ImageButton toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.fabAdd = fabAdd;
    this.fabTransfer = fabTransfer;
    this.nav = nav;
    this.navBar = navBar;
    this.navView = navView;
    this.pager = pager;
    this.searchButton = searchButton;
    this.tabLayout = tabLayout;
    this.toggle = toggle;
  }

  /**
   * Implementations store the value that getData returns.
   */
  public abstract void setData(@Nullable BookEntry data);

  @Nullable
  public BookEntry getData() {
    return mData;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated activity_main view is added to root
    // as in LayoutInflater.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_main layout for the bound result to match this
    // cast.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
