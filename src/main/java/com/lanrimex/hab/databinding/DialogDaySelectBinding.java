/*
 * Declares the bindable state for the day-select dialog layout (a day number, a DaySelectFragment
 * handler and a title) and the static factories that inflate or attach that layout. The fields are
 * protected and their setters abstract, so a concrete subclass stores the values and schedules
 * rebinds, while the getters here only read the fields back. The short inflate and bind overloads
 * fill in DataBindingUtil's default component and delegate to the overloads that take a component,
 * which pass R.layout.dialog_day_select to the ViewDataBinding helpers.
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

import com.lanrimex.hab.R;
import com.lanrimex.hab.ui.account.dialog.DaySelectFragment;

public abstract class DialogDaySelectBinding extends ViewDataBinding {
  /**
   * A primitive int, so getDay returns 0 until setDay is called, while the two reference fields
   * below start as null.
   */
  @Bindable
  protected int mDay;

  @Bindable
  protected DaySelectFragment mHandlers;

  @Bindable
  protected String mTitle;

  protected DialogDaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDay(int day);

  public int getDay() {
    return mDay;
  }

  public abstract void setHandlers(@Nullable DaySelectFragment handlers);

  @Nullable
  public DaySelectFragment getHandlers() {
    return mHandlers;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogDaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDaySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDaySelectBinding>inflateInternal(inflater, R.layout.dialog_day_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and attachToRoot false, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<DialogDaySelectBinding>inflateInternal(inflater, R.layout.dialog_day_select, null, false, component);
  }

  @Deprecated
  public static DialogDaySelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDaySelectBinding)bind(component, view, R.layout.dialog_day_select);
  }
}
