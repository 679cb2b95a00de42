/*
 * Declares the abstract binding for the activity_user_preview layout: seven view references with
 * ids and a bindable BookUserEntry, plus static inflate and bind factories. A concrete subclass
 * supplies setData and the actual binding, and builds these view references from its bindings
 * array. Every factory routes to ViewDataBinding with this layout id and uses DataBindingUtil's
 * default component unless a component is passed in.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookUserEntry;

@SuppressWarnings("unchecked")
public abstract class ActivityUserPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton avatar;

  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final LinearLayout bindPhone;

  @NonNull
  public final LinearLayout bindWx;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final LinearLayout nickname;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Read by getData and by the subclass when binding; assigning it directly skips the dirty bit
   * and rebind request that setData sets, so the views would not refresh.
   */
  @Bindable
  protected BookUserEntry mData;

  /**
   * View references arrive already cast by the subclass; the argument order must match the
   * subclass's super call, and _localFieldCount is the number of observable fields it watches.
   */
  protected ActivityUserPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton avatar, ImageButton backspace, LinearLayout bindPhone, LinearLayout bindWx,
      ConstraintLayout coordinatorLayout, LinearLayout nickname, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.backspace = backspace;
    this.bindPhone = bindPhone;
    this.bindWx = bindWx;
    this.coordinatorLayout = coordinatorLayout;
    this.nickname = nickname;
    this.titleBox = titleBox;
  }

  public abstract void setData(@Nullable BookUserEntry data);

  @Nullable
  public BookUserEntry getData() {
    return mData;
  }

  @NonNull
  public static ActivityUserPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated with no parent to attach to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with the activity_user_preview layout id.
    return ViewDataBinding.<ActivityUserPreviewBinding>inflateInternal(inflater, R.layout.activity_user_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPreviewBinding>inflateInternal(inflater, R.layout.activity_user_preview, null, false, component);
  }

  public static ActivityUserPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_user_preview layout.
    return (ActivityUserPreviewBinding)bind(component, view, R.layout.activity_user_preview);
  }
}
