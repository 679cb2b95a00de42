/*
 * Gives typed access to the main overview section: the balance and income and outlay sum text
 * views, a book background image, an overflow container and a reimbursable button. It also holds
 * three bindable values: a BookEntry, bookUserSize and the total reimbursable amount. The setters
 * are abstract and left to a concrete subclass, while the getters return the stored fields. The
 * static inflate and bind methods build an instance from the content_main_overview layout, and
 * each short overload passes the default binding component to the longer one.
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

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.view.NumberTextView;

import java.math.BigDecimal;

public abstract class ContentMainOverviewBinding extends ViewDataBinding {
  @NonNull
  public final NumberTextView balance;

  @NonNull
  public final ImageView bookBackground;

  @NonNull
  public final NumberTextView incomeSumAmount;

  @NonNull
  public final NumberTextView outlaySumAmount;

  @NonNull
  public final LinearLayout overflow;

  @NonNull
  public final LinearLayout reimbursableBtn;

  @Bindable
  protected Integer mBookUserSize;

  @Bindable
  protected BookEntry mData;

  @Bindable
  protected BigDecimal mTotalReimbursable;

  /**
   * Keeps the six views that the subclass located; the fields are final, so these references stay
   * fixed for the binding's whole life.
   */
  protected ContentMainOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberTextView balance, ImageView bookBackground, NumberTextView incomeSumAmount,
      NumberTextView outlaySumAmount, LinearLayout overflow, LinearLayout reimbursableBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.bookBackground = bookBackground;
    this.incomeSumAmount = incomeSumAmount;
    this.outlaySumAmount = outlaySumAmount;
    this.overflow = overflow;
    this.reimbursableBtn = reimbursableBtn;
  }

  public abstract void setBookUserSize(@Nullable Integer bookUserSize);

  @Nullable
  public Integer getBookUserSize() {
    return mBookUserSize;
  }

  public abstract void setData(@Nullable BookEntry data);

  @Nullable
  public BookEntry getData() {
    return mData;
  }

  public abstract void setTotalReimbursable(@Nullable BigDecimal totalReimbursable);

  @Nullable
  public BigDecimal getTotalReimbursable() {
    return mTotalReimbursable;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the root view.
   */
  @NonNull
  public static ContentMainOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMainOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentMainOverviewBinding>inflateInternal(inflater, R.layout.content_main_overview, null, false, component);
  }

  @NonNull
  public static ContentMainOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes to inflateInternal together with the content_main_overview layout
   * id, and inflateInternal creates the binding.
   */
  @Deprecated
  @NonNull
  public static ContentMainOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentMainOverviewBinding>inflateInternal(inflater, R.layout.content_main_overview, root, attachToRoot, component);
  }

  public static ContentMainOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view; the cast to this type relies on that view having been inflated from
   * the content_main_overview layout.
   */
  @Deprecated
  public static ContentMainOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentMainOverviewBinding)bind(component, view, R.layout.content_main_overview);
  }
}
