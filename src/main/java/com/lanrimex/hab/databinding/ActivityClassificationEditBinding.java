/*
 * Abstract binding for the classification edit layout. It exposes views such as a name field
 * inside a TextInputLayout, a list and a save button, along with two bindable ClassificationEntry
 * variables: the entry being edited and its parent. The setters are abstract, so storing a value
 * and refreshing the views is left to a subclass, while the getters just return the stored fields.
 * The static bind and inflate overloads resolve the default component and pass
 * R.layout.activity_classification_edit to the ViewDataBinding base class, which builds the
 * concrete binding.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;

public abstract class ActivityClassificationEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  /**
   * Root of the layout; its declared type is ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * The editable name field and the TextInputLayout around it are separate fields, so its text and
   * its error or hint state are reached through different references.
   */
  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageButton saveClassification;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Entry being edited; null until setData is called, and getData returns it unchanged.
   */
  @Bindable
  protected ClassificationEntry mData;

  /**
   * Second entry kept next to data, stored and returned the same way through setParent and
   * getParent.
   */
  @Bindable
  protected ClassificationEntry mParent;

  /**
   * Stores the views the subclass looked up; _localFieldCount is only passed on to the base class.
   */
  protected ActivityClassificationEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backspace, ConstraintLayout coordinatorLayout,
      TextInputEditText nameEdit, TextInputLayout nameLayout, RecyclerView rv,
      ImageButton saveClassification, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.rv = rv;
    this.saveClassification = saveClassification;
    this.titleBox = titleBox;
  }

  public static ActivityClassificationEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassificationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract here; this class keeps only the field the getter reads, and writing it is up to the
   * subclass.
   */
  public abstract void setData(@Nullable ClassificationEntry data);

  @Nullable
  public ClassificationEntry getData() {
    return mData;
  }

  public abstract void setParent(@Nullable ClassificationEntry parent);

  @Nullable
  public ClassificationEntry getParent() {
    return mParent;
  }

  @Deprecated
  public static ActivityClassificationEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the base class builds this binding type for the given layout id.
    return (ActivityClassificationEditBinding)bind(component, view, R.layout.activity_classification_edit);
  }

  @Deprecated
  @NonNull
  public static ActivityClassificationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityClassificationEditBinding)inflateInternal(inflater, R.layout.activity_classification_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassificationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassificationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the root view to a
    // container itself.
    return (ActivityClassificationEditBinding)inflateInternal(inflater, R.layout.activity_classification_edit, null, false, component);
  }
}
