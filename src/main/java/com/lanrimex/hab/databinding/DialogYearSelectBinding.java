/*
 * Gives a typed handle to the rv recycler view of the dialog_year_select layout, plus one bindable
 * variable, handlers, of type SelectYearFragment, kept in mHandlers. Static factories inflate or
 * bind the layout by passing its layout id to ViewDataBinding and casting the result. setHandlers
 * is left to a concrete subclass, and getHandlers returns whatever is in mHandlers, which is null
 * before anything is stored.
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
import com.lanrimex.hab.ui.overview.dialog.SelectYearFragment;

public abstract class DialogYearSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the handlers object given to the concrete setHandlers and is null until then.
   */
  @Bindable
  protected SelectYearFragment mHandlers;

  /**
   * Only the recycler view is passed in; the handlers variable is not a constructor argument and
   * starts out null.
   */
  protected DialogYearSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public static DialogYearSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setHandlers(@Nullable SelectYearFragment handlers);

  @Nullable
  public SelectYearFragment getHandlers() {
    return mHandlers;
  }

  @Deprecated
  public static DialogYearSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding class for dialog_year_select; the cast succeeds
    // only for views inflated from that layout.
    return (DialogYearSelectBinding)bind(component, view, R.layout.dialog_year_select);
  }

  @Deprecated
  @NonNull
  public static DialogYearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return (DialogYearSelectBinding)inflateInternal(inflater, R.layout.dialog_year_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogYearSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogYearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself before showing
    // it.
    return (DialogYearSelectBinding)inflateInternal(inflater, R.layout.dialog_year_select, null, false, component);
  }
}
