/*
 * Binds the date-interval dialog layout. It exposes the startDate and endDate containers and two
 * bindable java.util.Date variables whose setters are left abstract for a subclass. The getters
 * return the stored dates, which may be null, and there is no check that the start precedes the
 * end. Static factories inflate R.layout.dialog_date_interval or bind an existing view, with the
 * component-less overloads supplying DataBindingUtil's default component.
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

import com.lanrimex.hab.R;

import java.util.Date;

public abstract class DialogDateIntervalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout endDate;

  @NonNull
  public final LinearLayout startDate;

  /**
   * The end of the interval; it stays null until setEndDate is called.
   */
  @Bindable
  protected Date mEndDate;

  /**
   * The start of the interval, stored independently of mEndDate, so neither setter constrains the
   * other.
   */
  @Bindable
  protected Date mStartDate;

  protected DialogDateIntervalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout endDate, LinearLayout startDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDate = endDate;
    this.startDate = startDate;
  }

  /**
   * Implementations write mEndDate and request a rebind; passing null is allowed.
   */
  public abstract void setEndDate(@Nullable Date endDate);

  @Nullable
  public Date getEndDate() {
    return mEndDate;
  }

  public abstract void setStartDate(@Nullable Date startDate);

  @Nullable
  public Date getStartDate() {
    return mStartDate;
  }

  @NonNull
  public static DialogDateIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every instance created here is tied to dialog_date_interval, so its startDate and endDate
    // fields refer to that layout's containers.
    return ViewDataBinding.<DialogDateIntervalBinding>inflateInternal(inflater, R.layout.dialog_date_interval, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view, since there is no parent and attachToRoot is false.
    return ViewDataBinding.<DialogDateIntervalBinding>inflateInternal(inflater, R.layout.dialog_date_interval, null, false, component);
  }

  public static DialogDateIntervalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateIntervalBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDateIntervalBinding)bind(component, view, R.layout.dialog_date_interval);
  }
}
