/*
 * Declares the typed binding for the item_timeline_card layout. It exposes the date button and the
 * nested RecyclerView as fields and holds the bound SumAmountWithTypeEntry in mData. Its static
 * inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with the card
 * layout id, while the concrete subclass supplies setData and the view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

/**
 * Abstract so that setData and the rebinding logic live in the implementation class; callers see
 * only these fields, the getter and the factories.
 */
public abstract class ItemTimelineCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateBtn;

  @NonNull
  public final RecyclerView rv;

  /**
   * Written only by the subclass's setData, so getData returns null until setData has been called.
   */
  @Bindable
  protected SumAmountWithTypeEntry mData;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the two views arrive already located in the
   * inflated hierarchy.
   */
  protected ItemTimelineCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateBtn, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateBtn = dateBtn;
    this.rv = rv;
  }

  public abstract void setData(@Nullable SumAmountWithTypeEntry data);

  @Nullable
  public SumAmountWithTypeEntry getData() {
    return mData;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the caller has to add the
   * returned root view itself.
   */
  @NonNull
  public static ItemTimelineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimelineCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemTimelineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The card layout is actually inflated here; the three-argument overload ends in this call.
    return ViewDataBinding.<ItemTimelineCardBinding>inflateInternal(inflater, R.layout.item_timeline_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemTimelineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied to the inflated root.
    return ViewDataBinding.<ItemTimelineCardBinding>inflateInternal(inflater, R.layout.item_timeline_card, null, false, component);
  }

  public static ItemTimelineCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemTimelineCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose root came from item_timeline_card, since the result is cast to this
    // binding type.
    return (ItemTimelineCardBinding)bind(component, view, R.layout.item_timeline_card);
  }
}
