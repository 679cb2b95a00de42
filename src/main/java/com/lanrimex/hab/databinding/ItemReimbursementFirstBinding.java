/*
 * Declares the binding contract for the item_reimbursement_first layout. It exposes four id-ed
 * views as final fields, two bindable variables (a FirstNode and a SumAmountWithTypeEntry) with
 * abstract setters and plain getters, and static factories. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.item_reimbursement_first, and both bind overloads
 * go into ViewDataBinding.bind. Any overload called without a component substitutes
 * DataBindingUtil's default component. A concrete subclass supplies the setters and decides which
 * variables drive view updates.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.buildware.widget.indeterm.IndeterminateCheckBox;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.ui.reimbursement.reimbursable.tree.FirstNode;
import com.lanrimex.hab.view.NumberTextView;

public abstract class ItemReimbursementFirstBinding extends ViewDataBinding {
  /**
   * The subclass constructor assigns these views once from its mapped view array, and they are
   * never reassigned afterwards.
   */
  @NonNull
  public final NumberTextView amount;

  @NonNull
  public final IndeterminateCheckBox checkbox;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ivBox;

  /**
   * The subclass setter writes these variables, and getNode and getData return whatever reference
   * was last stored.
   */
  @Bindable
  protected FirstNode mNode;

  @Bindable
  protected SumAmountWithTypeEntry mData;

  protected ItemReimbursementFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberTextView amount, IndeterminateCheckBox checkbox, ImageView iv, LinearLayout ivBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.checkbox = checkbox;
    this.iv = iv;
    this.ivBox = ivBox;
  }

  /**
   * Implementations decide whether changing the node marks anything dirty or schedules a rebind.
   */
  public abstract void setNode(@Nullable FirstNode node);

  public abstract void setData(@Nullable SumAmountWithTypeEntry data);

  @Nullable
  public FirstNode getNode() {
    return mNode;
  }

  @Nullable
  public SumAmountWithTypeEntry getData() {
    return mData;
  }

  /**
   * When attachToRoot is true the inflated row is added to root; with a null root no layout params
   * come from a parent.
   */
  @NonNull
  public static ItemReimbursementFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReimbursementFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReimbursementFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReimbursementFirstBinding>inflateInternal(inflater, R.layout.item_reimbursement_first, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * into a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static ItemReimbursementFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReimbursementFirstBinding>inflateInternal(inflater, R.layout.item_reimbursement_first, null, false, component);
  }

  public static ItemReimbursementFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view is expected to be the root of an
   * item_reimbursement_first layout.
   */
  @Deprecated
  public static ItemReimbursementFirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReimbursementFirstBinding)bind(component, view, R.layout.item_reimbursement_first);
  }
}
