/*
 * Declares the base binding for the item_search_tag_classification layout. It exposes the tag
 * TextView and a bindable ClassificationEntry, and leaves setData to a subclass that turns the
 * entry into view state. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or the protected bind, passing R.layout.item_search_tag_classification. The shorter overloads
 * only add DataBindingUtil.getDefaultComponent(), and the data binding library picks the concrete
 * binding for the layout.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;

public abstract class ItemSearchTagClassificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag;

  @Bindable
  protected ClassificationEntry mData;

  protected ItemSearchTagClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass supplies this view from its mapped bindings array, so it is fixed for the
    // binding's lifetime.
    this.tag = tag;
  }

  /**
   * The implementation stores the entry and schedules a rebind; it does not update the views
   * immediately.
   */
  public abstract void setData(@Nullable ClassificationEntry Data);

  @Nullable
  public ClassificationEntry getData() {
    return mData;
  }

  @NonNull
  public static ItemSearchTagClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchTagClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTagClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemSearchTagClassificationBinding>inflateInternal(inflater, R.layout.item_search_tag_classification, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchTagClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTagClassificationBinding>inflateInternal(inflater, R.layout.item_search_tag_classification, root, attachToRoot, component);
  }

  public static ItemSearchTagClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTagClassificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected bind returns a ViewDataBinding; the cast holds because the layout id ties the
    // view to this binding type.
    return (ItemSearchTagClassificationBinding)bind(component, view, R.layout.item_search_tag_classification);
  }
}
