/*
 * Declares the base binding for the item_time_selection layout. It exposes the content
 * LinearLayout and a bindable SumAmountWithTypeEntry, and leaves setData to a subclass. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or the protected bind with
 * R.layout.item_time_selection. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

public abstract class ItemTimeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @Bindable
  protected SumAmountWithTypeEntry mData;

  protected ItemTimeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view exposed here; any other views in the layout stay private to the subclass.
    this.content = content;
  }

  /**
   * The implementation stores the entry and schedules a rebind rather than updating views at once.
   */
  public abstract void setData(@Nullable SumAmountWithTypeEntry Data);

  @Nullable
  public SumAmountWithTypeEntry getData() {
    return mData;
  }

  @NonNull
  public static ItemTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the root itself.
    return ViewDataBinding.<ItemTimeSelectionBinding>inflateInternal(inflater, R.layout.item_time_selection, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeSelectionBinding>inflateInternal(inflater, R.layout.item_time_selection, root, attachToRoot, component);
  }

  public static ItemTimeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id ties the view to this binding type.
    return (ItemTimeSelectionBinding)bind(component, view, R.layout.item_time_selection);
  }
}
