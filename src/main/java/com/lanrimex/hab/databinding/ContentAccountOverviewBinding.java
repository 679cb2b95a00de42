/*
 * Declares the data-binding handle for the content_account_overview layout: eight view references
 * (five NumberTextViews, the eye ImageView and two LinearLayouts) and five bindable inputs, namely
 * assets, borrow, debt, lend and a Boolean hiddenAssets flag. There is no net-assets variable;
 * ContentAccountOverviewBindingImpl derives the netAssets text from assets and debt when it
 * executes bindings. The setters are abstract and implemented in that subclass, which stores each
 * value in the protected field the matching getter reads. The static inflate and bind overloads
 * resolve to ViewDataBinding with R.layout.content_account_overview and the default component
 * unless one is given.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.view.NumberTextView;

import java.math.BigDecimal;

public abstract class ContentAccountOverviewBinding extends ViewDataBinding {
  @NonNull
  public final NumberTextView assets;

  @NonNull
  public final NumberTextView borrow;

  @NonNull
  public final LinearLayout borrowLayout;

  @NonNull
  public final NumberTextView debt;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final NumberTextView lend;

  @NonNull
  public final LinearLayout lendLayout;

  @NonNull
  public final NumberTextView netAssets;

  @Bindable
  protected BigDecimal mAssets;

  @Bindable
  protected BigDecimal mBorrow;

  @Bindable
  protected BigDecimal mDebt;

  /**
   * Boxed Boolean, so it can be null; the implementation unboxes it with safeUnbox, which treats
   * null as false and so shows the amounts.
   */
  @Bindable
  protected Boolean mHiddenAssets;

  @Bindable
  protected BigDecimal mLend;

  /**
   * The implementation passes 0 for _localFieldCount, as none of the variables are observed for
   * field changes.
   */
  protected ContentAccountOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberTextView assets, NumberTextView borrow,
      LinearLayout borrowLayout, NumberTextView debt, ImageView eye, NumberTextView lend,
      LinearLayout lendLayout, NumberTextView netAssets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assets = assets;
    this.borrow = borrow;
    this.borrowLayout = borrowLayout;
    this.debt = debt;
    this.eye = eye;
    this.lend = lend;
    this.lendLayout = lendLayout;
    this.netAssets = netAssets;
  }

  public abstract void setAssets(@Nullable BigDecimal assets);

  @Nullable
  public BigDecimal getAssets() {
    return mAssets;
  }

  public abstract void setBorrow(@Nullable BigDecimal borrow);

  @Nullable
  public BigDecimal getBorrow() {
    return mBorrow;
  }

  public abstract void setDebt(@Nullable BigDecimal debt);

  @Nullable
  public BigDecimal getDebt() {
    return mDebt;
  }

  /**
   * Changing this flag swaps every amount between its formatted value and a star placeholder in
   * the implementation.
   */
  public abstract void setHiddenAssets(@Nullable Boolean hiddenAssets);

  @Nullable
  public Boolean getHiddenAssets() {
    return mHiddenAssets;
  }

  public abstract void setLend(@Nullable BigDecimal lend);

  @Nullable
  public BigDecimal getLend() {
    return mLend;
  }

  @NonNull
  public static ContentAccountOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentAccountOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentAccountOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking overloads are the ones that inflate; the others only supply
    // DataBindingUtil's default component.
    return ViewDataBinding.<ContentAccountOverviewBinding>inflateInternal(inflater, R.layout.content_account_overview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentAccountOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentAccountOverviewBinding>inflateInternal(inflater, R.layout.content_account_overview, null, false, component);
  }

  public static ContentAccountOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAccountOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated content_account_overview view and casts the result to this type.
    return (ContentAccountOverviewBinding)bind(component, view, R.layout.content_account_overview);
  }
}
