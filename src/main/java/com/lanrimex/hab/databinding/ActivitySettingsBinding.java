/*
 * Declares the typed view holder for the activity_settings layout. It exposes the back button, a
 * ConstraintLayout, the settings FrameLayout and the title LinearLayout as final fields. It has no
 * bindable variables, so a subclass only has to supply the views. Instances come from the inflate
 * and bind factories, which all pass R.layout.activity_settings to ViewDataBinding with a supplied
 * or the default binding component.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Takes the views already located by the subclass and passes the component, root and
   * observed-field count up to ViewDataBinding.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, ConstraintLayout coordinatorLayout, FrameLayout settings,
      LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.settings = settings;
    this.titleBox = titleBox;
  }

  /**
   * Fills in DataBindingUtil's default component. When attachToRoot is false, the root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller must place
    // itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view instead of inflating; the cast holds only for a view inflated from
   * activity_settings.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
