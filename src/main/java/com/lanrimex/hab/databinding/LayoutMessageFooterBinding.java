/*
 * Binds the layout_message_footer layout and gives a typed reference to its single TextView, with
 * no bindable variables. The constructor stores the view passed by a subclass, and the field stays
 * final after that. Each static factory resolves to ViewDataBinding.inflateInternal or bind with
 * the footer layout id; the overloads without a component supply DataBindingUtil's default.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public abstract class LayoutMessageFooterBinding extends ViewDataBinding {
  /**
   * Nothing here sets its text; the caller writes to it directly.
   */
  @NonNull
  public final TextView message;

  protected LayoutMessageFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  @NonNull
  public static LayoutMessageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree joins root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMessageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageFooterBinding>inflateInternal(inflater, R.layout.layout_message_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMessageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<LayoutMessageFooterBinding>inflateInternal(inflater, R.layout.layout_message_footer, null, false, component);
  }

  public static LayoutMessageFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_message_footer.
    return (LayoutMessageFooterBinding)bind(component, view, R.layout.layout_message_footer);
  }
}
