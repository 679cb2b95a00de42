/*
 * Gives typed handles to the views of the dialog_time_selection layout: the customDate text view,
 * the fullYear linear layout, and the monthList and yearList recycler views. The binding sets no
 * adapter or data on any of them, so whatever the lists show comes from the code that uses the
 * binding. Static factories inflate or bind the layout. The short overloads take DataBindingUtil's
 * default component and forward to the deprecated ones, which pass the layout id to
 * ViewDataBinding and cast the result.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;

public abstract class DialogTimeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView customDate;

  @NonNull
  public final LinearLayout fullYear;

  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final RecyclerView yearList;

  /**
   * All four views arrive already located and are stored in final fields; the layout has no
   * variables, so the constructor takes no data.
   */
  protected DialogTimeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customDate, LinearLayout fullYear, RecyclerView monthList, RecyclerView yearList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customDate = customDate;
    this.fullYear = fullYear;
    this.monthList = monthList;
    this.yearList = yearList;
  }

  public static DialogTimeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding class for dialog_time_selection; the cast
    // succeeds only for views inflated from that layout.
    return (DialogTimeSelectionBinding)bind(component, view, R.layout.dialog_time_selection);
  }

  @Deprecated
  @NonNull
  public static DialogTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return (DialogTimeSelectionBinding)inflateInternal(inflater, R.layout.dialog_time_selection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return (DialogTimeSelectionBinding)inflateInternal(inflater, R.layout.dialog_time_selection, null, false, component);
  }
}
