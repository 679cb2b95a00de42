/*
 * Declares the binding for the item_search_content layout: one id-ed LinearLayout, recordCon, and
 * one bindable RecordWithClassificationEntry with an abstract setter and a plain getter. The
 * inflate overloads call ViewDataBinding.inflateInternal and the bind overloads call
 * ViewDataBinding.bind, each with R.layout.item_search_content. Any overload lacking a component
 * passes DataBindingUtil's default component.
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

public abstract class ItemSearchContentBinding extends ViewDataBinding {
  /**
   * This view is final and non-null once the subclass constructor passes in the view found by the
   * layout's id.
   */
  @NonNull
  public final LinearLayout recordCon;

  /**
   * Holds the record last given to setData, and getData hands back that same reference.
   */
  @Bindable
  protected RecordWithClassificationEntry mData;

  protected ItemSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout recordCon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordCon = recordCon;
  }

  public abstract void setData(@Nullable RecordWithClassificationEntry data);

  @Nullable
  public RecordWithClassificationEntry getData() {
    return mData;
  }

  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchContentBinding>inflateInternal(inflater, R.layout.item_search_content, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent, so the caller must attach it somewhere before display.
   */
  @Deprecated
  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchContentBinding>inflateInternal(inflater, R.layout.item_search_content, null, false, component);
  }

  public static ItemSearchContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view is expected to be the root of an
   * item_search_content layout.
   */
  @Deprecated
  public static ItemSearchContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchContentBinding)bind(component, view, R.layout.item_search_content);
  }
}
