/*
 * Gives typed access to the dialog_parent_classification_select layout. It exposes the layout's
 * list and save button and holds two ClassificationEntry variables, current and target. Their
 * setters are abstract, so a subclass decides how the values reach the views. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id. Callers
 * can either build a new view tree from the layout or wrap one already inflated from it.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;

public abstract class DialogParentClassificationSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageButton save;

  /**
   * Backing field for the current entry. getCurrent reads it directly, and writes go through the
   * abstract setter so the views can be refreshed.
   */
  @Bindable
  protected ClassificationEntry mCurrent;

  /**
   * Backing field for the target entry, read by getTarget and written only through setTarget.
   */
  @Bindable
  protected ClassificationEntry mTarget;

  protected DialogParentClassificationSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, ImageButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.save = save;
  }

  public abstract void setCurrent(@Nullable ClassificationEntry current);

  @Nullable
  public ClassificationEntry getCurrent() {
    return mCurrent;
  }

  public abstract void setTarget(@Nullable ClassificationEntry target);

  @Nullable
  public ClassificationEntry getTarget() {
    return mTarget;
  }

  public static DialogParentClassificationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component held by DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogParentClassificationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is not
    // added to it.
    return ViewDataBinding.<DialogParentClassificationSelectBinding>inflateInternal(inflater, R.layout.dialog_parent_classification_select, root, attachToRoot, component);
  }

  public static DialogParentClassificationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogParentClassificationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached for the caller to place.
    return ViewDataBinding.<DialogParentClassificationSelectBinding>inflateInternal(inflater, R.layout.dialog_parent_classification_select, null, false, component);
  }

  public static DialogParentClassificationSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogParentClassificationSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of building a new tree.
    return (DialogParentClassificationSelectBinding)bind(component, view, R.layout.dialog_parent_classification_select);
  }
}
