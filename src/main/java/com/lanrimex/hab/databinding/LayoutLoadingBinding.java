/*
 * Binds the layout_loading layout, giving typed references to an AVLoadingIndicatorView and the
 * RelativeLayout whose id names it the loading box, with no bindable variables. A subclass
 * constructor passes both views in once, and the fields stay final after that. Each static factory
 * resolves to ViewDataBinding.inflateInternal or bind with the loading layout id; the overloads
 * without a component supply DataBindingUtil's default.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LayoutLoadingBinding extends ViewDataBinding {
  /**
   * The indicator view; nothing in this class starts or stops it, so callers control it directly.
   */
  @NonNull
  public final AVLoadingIndicatorView loading;

  /**
   * Held apart from the indicator, so the two views can be changed on their own.
   */
  @NonNull
  public final RelativeLayout loadingBox;

  protected LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loading, RelativeLayout loadingBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.loadingBox = loadingBox;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree joins root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, R.layout.layout_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, R.layout.layout_loading, null, false, component);
  }

  public static LayoutLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_loading.
    return (LayoutLoadingBinding)bind(component, view, R.layout.layout_loading);
  }
}
