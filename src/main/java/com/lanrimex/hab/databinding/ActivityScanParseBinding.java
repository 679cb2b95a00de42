/*
 * Declares the binding for the activity_scan_parse layout: eight typed view references, five
 * bindable values (book, error message, title, type and user) and the same inflate and bind
 * factories as the other layouts. Values enter only through the abstract setters. The shown
 * implementation's setters store the protected field, mark it dirty and schedule a rebind, while
 * the getters here return the last stored value. Because the setters are abstract, instances are
 * obtained through the static factories rather than by constructing this class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanrimex.hab.R;
import com.lanrimex.hab.network.entry.ResBook;
import com.lanrimex.hab.network.entry.ResBookUserInfo;

@SuppressWarnings("unchecked")
public abstract class ActivityScanParseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final MaterialButton loginConfirmBtn;

  @NonNull
  public final MaterialButton loginExitBtn;

  @NonNull
  public final MaterialButton shareBookConfirmBtn;

  @NonNull
  public final MaterialButton shareBookExitBtn;

  @NonNull
  public final LinearLayout titleBox;

  protected ActivityScanParseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageButton backspace, ConstraintLayout coordinatorLayout,
      MaterialButton loginConfirmBtn, MaterialButton loginExitBtn,
      MaterialButton shareBookConfirmBtn, MaterialButton shareBookExitBtn,
      LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.loginConfirmBtn = loginConfirmBtn;
    this.loginExitBtn = loginExitBtn;
    this.shareBookConfirmBtn = shareBookConfirmBtn;
    this.shareBookExitBtn = shareBookExitBtn;
    this.titleBox = titleBox;
  }

  /**
   * Each abstract setter is where a new value enters. The implementing class decides which views
   * change in response.
   */
  public abstract void setBook(@Nullable ResBook book);

  public abstract void setErrMsg(@Nullable String errMsg);

  public abstract void setTitle(@Nullable String title);

  public abstract void setType(@Nullable String type);

  public abstract void setUser(@Nullable ResBookUserInfo user);

  /**
   * Returns whatever setBook last stored, or null if nothing has been set; the getters do no
   * computation of their own.
   */
  @Nullable
  public ResBook getBook() {
    return mBook;
  }

  @Nullable
  public String getErrMsg() {
    return mErrMsg;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getType() {
    return mType;
  }

  @Nullable
  public ResBookUserInfo getUser() {
    return mUser;
  }

  @Bindable
  protected ResBook mBook;

  @Bindable
  protected String mErrMsg;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mType;

  @Bindable
  protected ResBookUserInfo mUser;

  public static ActivityScanParseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanParseBinding bind(@NonNull View view, @Nullable Object component) {
    // The deprecated overloads take an explicit component. The non-deprecated ones fill that
    // argument with DataBindingUtil.getDefaultComponent().
    return (ActivityScanParseBinding)bind(component, view, R.layout.activity_scan_parse);
  }

  @Deprecated
  @NonNull
  public static ActivityScanParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityScanParseBinding)inflateInternal(inflater, R.layout.activity_scan_parse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return (ActivityScanParseBinding)inflateInternal(inflater, R.layout.activity_scan_parse, null, false, component);
  }
}
