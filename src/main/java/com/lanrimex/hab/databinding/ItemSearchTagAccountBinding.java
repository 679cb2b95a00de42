/*
 * Declares the binding for item_search_tag_account, which shows one AccountEntry. It exposes the
 * container con and the icon view, both captured once in the constructor, plus a bindable data
 * field that a subclass fills in setData. The static inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which inflate or
 * bind against R.layout.item_search_tag_account.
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

public abstract class ItemSearchTagAccountBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the mapped view slots and fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final LinearLayout con;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the account last given to setData. getData returns it as is, possibly null.
   */
  @Bindable
  protected AccountEntry mData;

  protected ItemSearchTagAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout con, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con = con;
    this.icon = icon;
  }

  public abstract void setData(@Nullable AccountEntry Data);

  @Nullable
  public AccountEntry getData() {
    return mData;
  }

  @NonNull
  public static ItemSearchTagAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchTagAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchTagAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTagAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through untyped. The non-deprecated overloads always supply
    // the default component.
    return ViewDataBinding.<ItemSearchTagAccountBinding>inflateInternal(inflater, R.layout.item_search_tag_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchTagAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTagAccountBinding>inflateInternal(inflater, R.layout.item_search_tag_account, null, false, component);
  }

  @Deprecated
  public static ItemSearchTagAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchTagAccountBinding)bind(component, view, R.layout.item_search_tag_account);
  }
}
