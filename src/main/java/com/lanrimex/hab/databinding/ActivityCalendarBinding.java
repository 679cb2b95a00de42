/*
 * Declares the binding for the calendar screen layout. It holds final references to fourteen views
 * of R.layout.activity_calendar, including the com.haibin.calendarview widgets, and static
 * factories that inflate or bind that layout. It has no bindable values or setters, so it only
 * gives typed access to the views. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with the activity_calendar layout id, and uses DataBindingUtil's default component when none is
 * passed.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lanrimex.hab.R;

public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final ImageView ibCalendar;

  @NonNull
  public final LinearLayout pageBox;

  @NonNull
  public final LinearLayout rlTool;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvYear;

  /**
   * The views arrive located and cast by the subclass and are stored as given. The argument order
   * must match the subclass's super call, which for example takes tvCurrentDay, tvLunar,
   * tvMonthDay and tvYear from slots 9, 6, 4 and 5.
   */
  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, CalendarLayout calendarLayout, CalendarView calendarView,
      CoordinatorLayout coordinatorLayout, FloatingActionButton fabAdd, FrameLayout flCurrent,
      ImageView ibCalendar, LinearLayout pageBox, LinearLayout rlTool, RecyclerView rv,
      TextView tvCurrentDay, TextView tvLunar, TextView tvMonthDay, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.coordinatorLayout = coordinatorLayout;
    this.fabAdd = fabAdd;
    this.flCurrent = flCurrent;
    this.ibCalendar = ibCalendar;
    this.pageBox = pageBox;
    this.rlTool = rlTool;
    this.rv = rv;
    this.tvCurrentDay = tvCurrentDay;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvYear = tvYear;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Does the same as the four-argument overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ActivityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects the binding registered for activity_calendar.
    return (ActivityCalendarBinding)inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root, and its XML layout_*
    // parameters are not applied to any container.
    return (ActivityCalendarBinding)inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  @Nullable
  @Deprecated
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from activity_calendar.
    return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
  }
}
