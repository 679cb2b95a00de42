/*
 * Declares the binding type for the activity_export layout. It exposes six id-bearing views as
 * public final fields and holds a BookEntry, a start Date, an end Date and an ExportActivity as
 * bindable variables. Static inflate and bind methods produce instances from
 * R.layout.activity_export, and abstract setters leave the update logic to a concrete subclass.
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

import com.google.android.material.button.MaterialButton;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.ui.export.ExportActivity;

import java.util.Date;

public abstract class ActivityExportBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final LinearLayout endDate;

  @NonNull
  public final MaterialButton exportBtn;

  @NonNull
  public final LinearLayout startDate;

  @NonNull
  public final LinearLayout titleBox;

  @Bindable
  protected BookEntry mBook;

  @Bindable
  protected Date mEndDate;

  /**
   * Holding the activity as a variable lets layout expressions call its methods, for example from
   * click attributes on exportBtn or the date rows.
   */
  @Bindable
  protected ExportActivity mHandlers;

  /**
   * Like the other variables, it is null until setStartDate stores a value; getStartDate returns
   * it unchanged.
   */
  @Bindable
  protected Date mStartDate;

  /**
   * Stores each view as passed; _localFieldCount goes to ViewDataBinding to size its table of
   * observed fields.
   */
  protected ActivityExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, ConstraintLayout coordinatorLayout, LinearLayout endDate,
      MaterialButton exportBtn, LinearLayout startDate, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.endDate = endDate;
    this.exportBtn = exportBtn;
    this.startDate = startDate;
    this.titleBox = titleBox;
  }

  public abstract void setBook(@Nullable BookEntry book);

  public abstract void setEndDate(@Nullable Date endDate);

  public abstract void setHandlers(@Nullable ExportActivity handlers);

  public abstract void setStartDate(@Nullable Date startDate);

  @Nullable
  public BookEntry getBook() {
    return mBook;
  }

  @Nullable
  public Date getEndDate() {
    return mEndDate;
  }

  @Nullable
  public ExportActivity getHandlers() {
    return mHandlers;
  }

  @Nullable
  public Date getStartDate() {
    return mStartDate;
  }

  /**
   * These overloads use the default binding component, which is null unless the app set one
   * through DataBindingUtil.
   */
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_export and binds it; attachToRoot decides whether the new root is
    // added to root.
    return (ActivityExportBinding) inflateInternal(inflater, R.layout.activity_export, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no parent
    // layout params.
    return (ActivityExportBinding) inflateInternal(inflater, R.layout.activity_export, null, false, component);
  }

  /**
   * The view must be the inflated root of activity_export for the cast to this binding type to
   * hold.
   */
  public static ActivityExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExportBinding) bind(component, view, R.layout.activity_export);
  }
}
