/*
 * Declares the abstract binding for a classification item. It keeps the classification
 * LinearLayout captured at construction and a bindable ClassificationEntry that a subclass applies
 * in setData. The inflate and bind overloads lead to the deprecated variants, which give layout
 * item_classification and a binding component to the library.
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
import com.lanrimex.hab.database.entry.ClassificationEntry;

public abstract class ItemClassificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout classification;

  @Bindable
  protected ClassificationEntry mData;

  /**
   * Forwards the observable-field count to the base class and keeps the classification view that
   * was already located.
   */
  protected ItemClassificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout classification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classification = classification;
  }

  public abstract void setData(@Nullable ClassificationEntry data);

  @Nullable
  public ClassificationEntry getData() {
    return mData;
  }

  @NonNull
  public static ItemClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassificationBinding>inflateInternal(inflater, R.layout.item_classification, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated, rather than inflating a new one. The
   * view must come from item_classification.
   */
  public static ItemClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassificationBinding>inflateInternal(inflater, R.layout.item_classification, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemClassificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of layout item_classification on this view and casts the
    // result to this type.
    return (ItemClassificationBinding)bind(component, view, R.layout.item_classification);
  }
}
