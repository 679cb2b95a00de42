/*
 * Declares the binding type for the item_overflow_content layout. It holds one bindable
 * SumAmountWithTypeEntry and offers factory methods that either inflate the layout or attach to a
 * view that already exists. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated counterpart. That counterpart hands the layout id to
 * ViewDataBinding, which builds the concrete binding. Subclasses must implement setData so that a
 * new entry is stored and a rebind is scheduled.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

public abstract class ItemOverflowContentBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected SumAmountWithTypeEntry mData;

  protected ItemOverflowContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOverflowContentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOverflowContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemOverflowContentBinding>inflateInternal(inflater, R.layout.item_overflow_content, null, false, component);
  }

  @NonNull
  public static ItemOverflowContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOverflowContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot true, the inflated view is added to root. With root null, it stays
    // detached.
    return ViewDataBinding.<ItemOverflowContentBinding>inflateInternal(inflater, R.layout.item_overflow_content, root, attachToRoot, component);
  }

  public static ItemOverflowContentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOverflowContentBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast expects a view inflated from item_overflow_content, since that layout id is what is
    // passed to the lookup.
    return (ItemOverflowContentBinding)bind(component, view, R.layout.item_overflow_content);
  }

  public abstract void setData(@Nullable final SumAmountWithTypeEntry Data);

  @Nullable
  public SumAmountWithTypeEntry getData() {
    // Returns the entry most recently passed to setData, or null before the first call.
    return mData;
  }
}
