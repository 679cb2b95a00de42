/*
 * Binds the bank-selection dialog layout. It exposes a keyword text field and a RecyclerView list,
 * and offers static inflate and bind factories. Each overload that takes no component fills in
 * DataBindingUtil's default component and delegates to its counterpart. That counterpart then
 * calls ViewDataBinding with R.layout.dialog_bank_select, so every route returns an instance wired
 * to that one layout.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.lanrimex.hab.R;

public abstract class DialogBankSelectBinding extends ViewDataBinding {
  /**
   * The keyword input and the list come from the same layout, so code that filters the list by the
   * typed text can reach both through one binding.
   */
  @NonNull
  public final TextInputEditText keyword;

  @NonNull
  public final RecyclerView rvList;

  protected DialogBankSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText keyword, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyword = keyword;
    this.rvList = rvList;
  }

  @NonNull
  public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBankSelectBinding>inflateInternal(inflater, R.layout.dialog_bank_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached and the caller
    // must add it to a container.
    return ViewDataBinding.<DialogBankSelectBinding>inflateInternal(inflater, R.layout.dialog_bank_select, null, false, component);
  }

  public static DialogBankSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBankSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only for a view whose layout is dialog_bank_select, since the resolved
    // class follows from that layout id.
    return (DialogBankSelectBinding)bind(component, view, R.layout.dialog_bank_select);
  }
}
