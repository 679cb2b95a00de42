/*
 * Declares the data binding for the account detail screen: the child views the layout exposes as
 * fields, and two bindable variables, an account and its record totals. The setters are abstract
 * and are implemented by a generated subclass. The static inflate and bind overloads all resolve
 * to ViewDataBinding.inflateInternal or bind with the account detail layout id. When no component
 * is passed, they use DataBindingUtil's default component.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.view.NumberTextView;

public abstract class ActivityAccountDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final NumberTextView balance;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final NumberTextView incomeSumAmount;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Account shown by the screen, read by the subclass when it binds. It may be null.
   */
  @Bindable
  protected AccountEntry mData;

  /**
   * Record totals for the account, set through setTotal.
   */
  @Bindable
  protected RecordTotalEntry mTotal;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observed
   * fields and is passed through to ViewDataBinding.
   */
  protected ActivityAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, NumberTextView balance, CoordinatorLayout coordinatorLayout,
      FloatingActionButton fabAdd, NumberTextView incomeSumAmount, ImageButton more,
      RecyclerView rvList, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.balance = balance;
    this.coordinatorLayout = coordinatorLayout;
    this.fabAdd = fabAdd;
    this.incomeSumAmount = incomeSumAmount;
    this.more = more;
    this.rvList = rvList;
    this.titleBox = titleBox;
  }

  /**
   * Implemented by the subclass, which marks the binding dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable AccountEntry data);

  @Nullable
  public AccountEntry getData() {
    return mData;
  }

  public abstract void setTotal(@Nullable RecordTotalEntry total);

  @Nullable
  public RecordTotalEntry getTotal() {
    return mTotal;
  }

  /**
   * Delegates with DataBindingUtil's default component and no parent.
   */
  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated view to this binding type, so the returned binding is of
    // this class.
    return ViewDataBinding.<ActivityAccountDetailBinding>inflateInternal(inflater, R.layout.activity_account_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountDetailBinding>inflateInternal(inflater, R.layout.activity_account_detail, null, false, component);
  }

  public static ActivityAccountDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the account detail layout; the base bind returns a
    // ViewDataBinding that is cast to this type.
    return (ActivityAccountDetailBinding)bind(component, view, R.layout.activity_account_detail);
  }
}
