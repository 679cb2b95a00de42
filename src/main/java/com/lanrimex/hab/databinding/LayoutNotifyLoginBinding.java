/*
 * Wraps the login-notice layout, whose root view is a CardView and which keeps no references to
 * child views. Callers get an instance from an inflate overload or wrap an existing view with
 * bind, then read the card through getRoot.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanrimex.hab.R;

public final class LayoutNotifyLoginBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private LayoutNotifyLoginBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to the parent afterwards, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.layout_notify_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a CardView.
    return new LayoutNotifyLoginBinding((CardView) rootView);
  }
}
