/*
 * Exposes the views of the activity_periodic_task layout: a back button, a coordinator layout, an
 * add button, a help icon, a list and a title bar. It declares no bindable variables, so after
 * inflate or bind the caller works on the public fields directly, for example to attach listeners
 * or a list adapter. All the inflate and bind methods pass R.layout.activity_periodic_task to
 * ViewDataBinding, which builds the concrete subclass.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrimex.hab.R;

public abstract class ActivityPeriodicTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView help;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout titleBox;

  protected ActivityPeriodicTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backspace, CoordinatorLayout coordinatorLayout,
      FloatingActionButton fabAdd, ImageView help, RecyclerView rv, LinearLayout titleBox) {
    // The fields are final and set once here, so the binding keeps the same view instances for its
    // whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.fabAdd = fabAdd;
    this.help = help;
    this.rv = rv;
    this.titleBox = titleBox;
  }

  @NonNull
  public static ActivityPeriodicTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the default component, so one registered with
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPeriodicTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater; with attachToRoot false the caller must add the
    // returned root itself.
    return (ActivityPeriodicTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_periodic_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPeriodicTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPeriodicTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller places the root, for example with
    // setContentView.
    return (ActivityPeriodicTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_periodic_task, null, false, component);
  }

  public static ActivityPeriodicTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeriodicTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view tree inflated from activity_periodic_task.
    return (ActivityPeriodicTaskBinding)bind(component, view, R.layout.activity_periodic_task);
  }
}
