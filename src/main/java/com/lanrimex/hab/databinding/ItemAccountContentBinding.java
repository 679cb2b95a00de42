/*
 * Declares the binding type for the item_account_content layout, with four views and two bindable
 * variables: a hidden-assets flag and an AccountEntry. The setters are abstract, so a concrete
 * subclass must implement them. The getters return the protected fields, which stay null until
 * something assigns them. The static factories follow the same pattern as the other bindings:
 * overloads without a component use DataBindingUtil's default component, and every path resolves
 * to R.layout.item_account_content.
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
import com.lanrimex.hab.database.entry.AccountEntry;

public abstract class ItemAccountContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout con;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout progressBarA;

  @NonNull
  public final LinearLayout progressBarB;

  /**
   * This is a boxed Boolean, so it has three states: true, false and null before any value is set.
   */
  @Bindable
  protected Boolean mHiddenAssets;

  @Bindable
  protected AccountEntry mData;

  /**
   * Takes the four views the subclass has already located. The fields are final, so they stay
   * fixed for the lifetime of the binding.
   */
  protected ItemAccountContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout con, ImageView icon, LinearLayout progressBarA, LinearLayout progressBarB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con = con;
    this.icon = icon;
    this.progressBarA = progressBarA;
    this.progressBarB = progressBarB;
  }

  public abstract void setHiddenAssets(@Nullable Boolean hiddenAssets);

  @Nullable
  public Boolean getHiddenAssets() {
    return mHiddenAssets;
  }

  public abstract void setData(@Nullable AccountEntry data);

  @Nullable
  public AccountEntry getData() {
    return mData;
  }

  public static ItemAccountContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAccountContentBinding)bind(component, view, R.layout.item_account_content);
  }

  @Deprecated
  @NonNull
  public static ItemAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAccountContentBinding)inflateInternal(inflater, R.layout.item_account_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root where it is
    // needed.
    return (ItemAccountContentBinding)inflateInternal(inflater, R.layout.item_account_content, null, false, component);
  }
}
