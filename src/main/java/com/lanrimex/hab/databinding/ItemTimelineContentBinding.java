/*
 * Declares the typed binding for the item_timeline_content layout. It exposes the timelineContent
 * container and holds the bound RecordWithClassificationEntry in mData. Its static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with the content layout id,
 * and the subclass implements setData together with the view updates.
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
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;

/**
 * Abstract so that callers handle only this type while the implementation class does the
 * rebinding.
 */
public abstract class ItemTimelineContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout timelineContent;

  /**
   * Set only through the subclass's setData; getData returns it unchanged and is null before the
   * first setData.
   */
  @Bindable
  protected RecordWithClassificationEntry mData;

  /**
   * The container view is located by the caller before construction and stored here.
   */
  protected ItemTimelineContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout timelineContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timelineContent = timelineContent;
  }

  public abstract void setData(@Nullable RecordWithClassificationEntry data);

  @Nullable
  public RecordWithClassificationEntry getData() {
    return mData;
  }

  /**
   * Fills in the default DataBindingComponent; attachToRoot false leaves adding the root to the
   * caller.
   */
  @NonNull
  public static ItemTimelineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimelineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemTimelineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless overload below.
    return ViewDataBinding.<ItemTimelineContentBinding>inflateInternal(inflater, R.layout.item_timeline_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemTimelineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout params are applied.
    return ViewDataBinding.<ItemTimelineContentBinding>inflateInternal(inflater, R.layout.item_timeline_content, null, false, component);
  }

  public static ItemTimelineContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemTimelineContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_timeline_content layout, since the result is cast to this
    // type.
    return (ItemTimelineContentBinding)bind(component, view, R.layout.item_timeline_content);
  }
}
