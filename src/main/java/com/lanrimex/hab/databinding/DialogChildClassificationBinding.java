/*
 * Binds the child-classification dialog layout. It exposes four text actions (delete, isDisplay,
 * move, update), an options container and a RecyclerView. Two bindable variables, a
 * ClassificationEntry and an Integer sub-count, are declared here and stored in protected fields.
 * Their setters are abstract, so a subclass decides how a change is written to the views, while
 * the getters here just return the stored values. Static factories inflate
 * R.layout.dialog_child_classification or bind to an existing view.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;

public abstract class DialogChildClassificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView isDisplay;

  @NonNull
  public final TextView move;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView update;

  @Bindable
  protected ClassificationEntry mData;

  /**
   * Holds the sub-count as a boxed Integer, so null means it has not been set yet and is distinct
   * from zero.
   */
  @Bindable
  protected Integer mSubNum;

  protected DialogChildClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView delete, TextView isDisplay, TextView move,
      LinearLayout options, RecyclerView rv, TextView update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.isDisplay = isDisplay;
    this.move = move;
    this.options = options;
    this.rv = rv;
    this.update = update;
  }

  /**
   * Implementations store the value in mData and schedule a rebind, so callers pass new data
   * rather than write the field directly.
   */
  public abstract void setData(@Nullable ClassificationEntry data);

  @Nullable
  public ClassificationEntry getData() {
    return mData;
  }

  /**
   * Implementations store the value in mSubNum; a null value is allowed.
   */
  public abstract void setSubNum(@Nullable Integer subNum);

  @Nullable
  public Integer getSubNum() {
    return mSubNum;
  }

  @NonNull
  public static DialogChildClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChildClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id dialog_child_classification to inflateInternal, which returns the
    // concrete subclass for that layout.
    return ViewDataBinding.<DialogChildClassificationBinding>inflateInternal(inflater, R.layout.dialog_child_classification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChildClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChildClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChildClassificationBinding>inflateInternal(inflater, R.layout.dialog_child_classification, null, false, component);
  }

  public static DialogChildClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChildClassificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogChildClassificationBinding)bind(component, view, R.layout.dialog_child_classification);
  }
}
