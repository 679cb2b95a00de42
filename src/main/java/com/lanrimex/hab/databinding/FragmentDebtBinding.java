/*
 * Declares the binding for the fragment_debt layout. It holds three view references, two
 * RecyclerViews and a ScrollView, plus four bindable values: a BigDecimal total and three Integers
 * for the cleared count, the processing count and the type. The getters read the protected fields
 * directly. The setters are abstract, so the concrete binding records which value changed and
 * schedules a rebind. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_debt, and they use the default
 * component when none is given.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;

import java.math.BigDecimal;

public abstract class FragmentDebtBinding extends ViewDataBinding {
  /**
   * In FragmentDebtBindingImpl these fields are written only by the setters, so assigning a field
   * directly would skip the dirty flag and leave the views stale.
   */
  @Bindable
  protected Integer mClearedCount;

  @Bindable
  protected Integer mProcessingCount;

  @Bindable
  protected BigDecimal mTotal;

  @Bindable
  protected Integer mType;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvCleared;

  @NonNull
  public final ScrollView sv;

  protected FragmentDebtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, RecyclerView rvCleared, ScrollView sv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.rvCleared = rvCleared;
    this.sv = sv;
  }

  /**
   * Each setter accepts null, and the matching getter then returns null; nothing in this class
   * substitutes a default value.
   */
  public abstract void setClearedCount(@Nullable Integer clearedCount);

  @Nullable
  public Integer getClearedCount() {
    return mClearedCount;
  }

  public abstract void setProcessingCount(@Nullable Integer processingCount);

  @Nullable
  public Integer getProcessingCount() {
    return mProcessingCount;
  }

  public abstract void setTotal(@Nullable BigDecimal total);

  @Nullable
  public BigDecimal getTotal() {
    return mTotal;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static FragmentDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload funnels into this call or the one below, so the layout id only needs
    // changing in these two places.
    return ViewDataBinding.<FragmentDebtBinding>inflateInternal(inflater, R.layout.fragment_debt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDebtBinding>inflateInternal(inflater, R.layout.fragment_debt, null, false, component);
  }

  public static FragmentDebtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebtBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so view should be the root of an inflated
    // fragment_debt layout for the cast to succeed.
    return (FragmentDebtBinding)bind(component, view, R.layout.fragment_debt);
  }
}
