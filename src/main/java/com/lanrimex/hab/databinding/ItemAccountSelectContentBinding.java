/*
 * Declares the binding for the account-select content row. It exposes the content, icon and two
 * bar layouts as final fields, holds the bound AccountEntry, and leaves setData to the subclass.
 * Every static inflate and bind helper resolves R.layout.item_account_select_content, and the
 * helpers without a component argument pass DataBindingUtil's default component.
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

public abstract class ItemAccountSelectContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout progressBarA;

  @NonNull
  public final LinearLayout progressBarB;

  /**
   * Written only by the subclass setter, which then requests a rebind; getData returns it as last
   * set, possibly null.
   */
  @Bindable
  protected AccountEntry mData;

  protected ItemAccountSelectContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, ImageView icon, LinearLayout progressBarA,
      LinearLayout progressBarB) {
    // The local field count is the number of observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
    this.progressBarA = progressBarA;
    this.progressBarB = progressBarB;
  }

  public abstract void setData(@Nullable AccountEntry data);

  @Nullable
  public AccountEntry getData() {
    return mData;
  }

  @NonNull
  public static ItemAccountSelectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountSelectContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountSelectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ItemAccountSelectContentBinding>inflateInternal(inflater, R.layout.item_account_select_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountSelectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemAccountSelectContentBinding>inflateInternal(inflater, R.layout.item_account_select_content, null, false, component);
  }

  public static ItemAccountSelectContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountSelectContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_account_select_content.
    return (ItemAccountSelectContentBinding)bind(component, view, R.layout.item_account_select_content);
  }
}
