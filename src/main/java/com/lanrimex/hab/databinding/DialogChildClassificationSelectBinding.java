/*
 * Binds the child-classification selection dialog. It exposes one RecyclerView and one bindable
 * ClassificationEntry variable. The abstract setData leaves the view update to the implementing
 * subclass, and getData returns the stored field. Static inflate and bind factories tie an
 * instance to R.layout.dialog_child_classification_select, with the component-less overloads
 * substituting DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;

public abstract class DialogChildClassificationSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the selected parent classification. The subclass reads it during its binding pass to
   * fill the header views.
   */
  @Bindable
  protected ClassificationEntry mData;

  protected DialogChildClassificationSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * Implementations must record a change flag and request a rebind so the header reflects the new
   * entry.
   */
  public abstract void setData(@Nullable ClassificationEntry data);

  @Nullable
  public ClassificationEntry getData() {
    return mData;
  }

  @NonNull
  public static DialogChildClassificationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChildClassificationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation always uses dialog_child_classification_select, so the returned object matches
    // that layout's views.
    return ViewDataBinding.<DialogChildClassificationSelectBinding>inflateInternal(inflater, R.layout.dialog_child_classification_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChildClassificationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChildClassificationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChildClassificationSelectBinding>inflateInternal(inflater, R.layout.dialog_child_classification_select, null, false, component);
  }

  public static DialogChildClassificationSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChildClassificationSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view whose layout is dialog_child_classification_select.
    return (DialogChildClassificationSelectBinding)bind(component, view, R.layout.dialog_child_classification_select);
  }
}
