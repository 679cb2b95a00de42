/*
 * Declares the binding for the item_reimbursement_second layout. It exposes the checkbox and
 * timelineContent views and one bindable RecordWithClassificationEntry. The static inflate and
 * bind overloads all resolve to ViewDataBinding's inflateInternal or bind with
 * R.layout.item_reimbursement_second. They fill in DataBindingUtil's default component where the
 * caller passes none. A subclass provides setData and the view updates.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;

public abstract class ItemReimbursementSecondBinding extends ViewDataBinding {
  /**
   * These are assigned from the mapped view array by the subclass constructor, and the bound
   * record does not write to them.
   */
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final LinearLayout timelineContent;

  @Bindable
  protected RecordWithClassificationEntry mData;

  protected ItemReimbursementSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox checkbox, LinearLayout timelineContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.timelineContent = timelineContent;
  }

  /**
   * This is the layout's only bindable variable; getData returns the reference last stored.
   */
  public abstract void setData(@Nullable RecordWithClassificationEntry data);

  @Nullable
  public RecordWithClassificationEntry getData() {
    return mData;
  }

  @NonNull
  public static ItemReimbursementSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReimbursementSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the row is attached to root; a null root means no parent layout
   * params are applied.
   */
  @Deprecated
  @NonNull
  public static ItemReimbursementSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReimbursementSecondBinding>inflateInternal(inflater, R.layout.item_reimbursement_second, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent, so the caller must add it to a hierarchy before it can be
   * shown.
   */
  @Deprecated
  @NonNull
  public static ItemReimbursementSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReimbursementSecondBinding>inflateInternal(inflater, R.layout.item_reimbursement_second, null, false, component);
  }

  public static ItemReimbursementSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReimbursementSecondBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReimbursementSecondBinding)bind(component, view, R.layout.item_reimbursement_second);
  }
}
