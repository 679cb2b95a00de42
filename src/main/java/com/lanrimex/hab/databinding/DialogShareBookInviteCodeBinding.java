/*
 * Gives typed access to the invite code input of the dialog_share_book_invite_code layout: the
 * TextInputEditText codeEdit and its surrounding TextInputLayout codeLayout. Static bind and
 * inflate overloads create the binding. Those without a component argument take DataBindingUtil's
 * default component and forward to the deprecated ones, which pass the layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result. The layout declares no variables,
 * so the binding has no setters or getters beyond the two view fields.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;

public abstract class DialogShareBookInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codeEdit;

  @NonNull
  public final TextInputLayout codeLayout;

  /**
   * The caller supplies both views already located; they are kept in final fields and stay fixed
   * for the binding's life.
   */
  protected DialogShareBookInviteCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText codeEdit, TextInputLayout codeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
  }

  public static DialogShareBookInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareBookInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBookInviteCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding class for this layout; the cast succeeds only for
    // views inflated from dialog_share_book_invite_code.
    return (DialogShareBookInviteCodeBinding)bind(component, view, R.layout.dialog_share_book_invite_code);
  }

  @Deprecated
  @NonNull
  public static DialogShareBookInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return (DialogShareBookInviteCodeBinding)inflateInternal(inflater, R.layout.dialog_share_book_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBookInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBookInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself, for example
    // as a dialog's content.
    return (DialogShareBookInviteCodeBinding)inflateInternal(inflater, R.layout.dialog_share_book_invite_code, null, false, component);
  }
}
