/*
 * Holds typed references to the views of the activity_share_book_invite layout, among them a
 * QR-code image and a share button, plus a bindable BookEntry and code string. As with the other
 * layout bindings, every inflate and bind factory resolves through ViewDataBinding with
 * R.layout.activity_share_book_invite and returns the concrete binding for that layout. Callers
 * set the book and code after inflating, and the getters return whatever the subclass setters last
 * stored.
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

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookEntry;

public abstract class ActivityShareBookInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final ImageButton shareWx;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Protected so the subclass setters can store them; both are null until set.
   */
  @Bindable
  protected BookEntry mBook;

  @Bindable
  protected String mCode;

  /**
   * Views arrive already located by the subclass, in this argument order; the first three
   * arguments go straight to ViewDataBinding.
   */
  protected ActivityShareBookInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backspace, ConstraintLayout coordinatorLayout,
      ImageView qrcode, ImageButton shareWx, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.qrcode = qrcode;
    this.shareWx = shareWx;
    this.titleBox = titleBox;
  }

  /**
   * Abstract; the subclass marks its own dirty bit and schedules a rebind.
   */
  public abstract void setBook(@Nullable BookEntry book);

  @Nullable
  public BookEntry getBook() {
    return mBook;
  }

  /**
   * Abstract as well, so the subclass controls how a code change reaches the views.
   */
  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  @NonNull
  public static ActivityShareBookInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the component-taking overloads below are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareBookInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBookInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareBookInviteBinding>inflateInternal(inflater, R.layout.activity_share_book_invite, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareBookInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and no attachment, so the returned root view is
    // detached.
    return ViewDataBinding.<ActivityShareBookInviteBinding>inflateInternal(inflater, R.layout.activity_share_book_invite, null, false, component);
  }

  public static ActivityShareBookInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBookInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareBookInviteBinding)bind(component, view, R.layout.activity_share_book_invite);
  }
}
