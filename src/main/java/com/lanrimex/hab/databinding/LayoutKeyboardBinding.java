/*
 * Binds the views of the layout_keyboard layout and has no bindable variables, so it only gives
 * callers typed references. The keypad is made of digit keys 0 to 9, a point key and an add key,
 * all of type NumberTextView. It also has an image button for backspace, two plain text views for
 * again and confirm, and the linear layout whose id names it as the confirm layout. A subclass
 * constructor hands every view in once, and they stay final after that. The static inflate and
 * bind factories each resolve to ViewDataBinding.inflateInternal or bind with the keyboard layout
 * id.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.view.NumberTextView;

public abstract class LayoutKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  /**
   * It has the same NumberTextView type as the digit keys, unlike the again and confirm keys,
   * which are plain TextViews.
   */
  @NonNull
  public final NumberTextView keyboardAdd;

  @NonNull
  public final TextView keyboardAgain;

  @NonNull
  public final TextView keyboardConfirm;

  /**
   * Bound separately from keyboardConfirm, so each of the two views can be reached on its own.
   */
  @NonNull
  public final LinearLayout keyboardConfirmLayout;

  @NonNull
  public final NumberTextView keyboardNum0;

  @NonNull
  public final NumberTextView keyboardNum1;

  @NonNull
  public final NumberTextView keyboardNum2;

  @NonNull
  public final NumberTextView keyboardNum3;

  @NonNull
  public final NumberTextView keyboardNum4;

  @NonNull
  public final NumberTextView keyboardNum5;

  @NonNull
  public final NumberTextView keyboardNum6;

  @NonNull
  public final NumberTextView keyboardNum7;

  @NonNull
  public final NumberTextView keyboardNum8;

  @NonNull
  public final NumberTextView keyboardNum9;

  @NonNull
  public final NumberTextView keyboardNumPoint;

  /**
   * The parameters must arrive in this exact order; the subclass constructor passes array slots in
   * the same sequence, and a swap between two NumberTextView keys would still compile.
   */
  protected LayoutKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, NumberTextView keyboardAdd, TextView keyboardAgain,
      TextView keyboardConfirm, LinearLayout keyboardConfirmLayout, NumberTextView keyboardNum0,
      NumberTextView keyboardNum1, NumberTextView keyboardNum2, NumberTextView keyboardNum3,
      NumberTextView keyboardNum4, NumberTextView keyboardNum5, NumberTextView keyboardNum6,
      NumberTextView keyboardNum7, NumberTextView keyboardNum8, NumberTextView keyboardNum9,
      NumberTextView keyboardNumPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.keyboardAdd = keyboardAdd;
    this.keyboardAgain = keyboardAgain;
    this.keyboardConfirm = keyboardConfirm;
    this.keyboardConfirmLayout = keyboardConfirmLayout;
    this.keyboardNum0 = keyboardNum0;
    this.keyboardNum1 = keyboardNum1;
    this.keyboardNum2 = keyboardNum2;
    this.keyboardNum3 = keyboardNum3;
    this.keyboardNum4 = keyboardNum4;
    this.keyboardNum5 = keyboardNum5;
    this.keyboardNum6 = keyboardNum6;
    this.keyboardNum7 = keyboardNum7;
    this.keyboardNum8 = keyboardNum8;
    this.keyboardNum9 = keyboardNum9;
    this.keyboardNumPoint = keyboardNumPoint;
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root right away.
    return ViewDataBinding.<LayoutKeyboardBinding>inflateInternal(inflater, R.layout.layout_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add binding.getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutKeyboardBinding>inflateInternal(inflater, R.layout.layout_keyboard, null, false, component);
  }

  public static LayoutKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKeyboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose tree was inflated from layout_keyboard.
    return (LayoutKeyboardBinding)bind(component, view, R.layout.layout_keyboard);
  }
}
