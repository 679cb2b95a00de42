/*
 * Binds the views of the layout_empty_tips layout and holds one bindable value, an isHide flag.
 * The close image and help button are handed in once by a subclass constructor and never change.
 * setIsHide is abstract, so the concrete subclass decides how a new value reaches the views, while
 * getIsHide only reads the stored field. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id; the overloads without a
 * component pass the default one.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public abstract class LayoutEmptyTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout helpBtn;

  /**
   * Written only through setIsHide; it may be null, and getIsHide returns it unchanged, null
   * included.
   */
  @Bindable
  protected Boolean mIsHide;

  protected LayoutEmptyTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout helpBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.helpBtn = helpBtn;
  }

  public abstract void setIsHide(@Nullable Boolean isHide);

  @Nullable
  public Boolean getIsHide() {
    return mIsHide;
  }

  @NonNull
  public static LayoutEmptyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; the binding returned still
    // refers to the layout's own root view.
    return ViewDataBinding.<LayoutEmptyTipsBinding>inflateInternal(inflater, R.layout.layout_empty_tips, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutEmptyTipsBinding>inflateInternal(inflater, R.layout.layout_empty_tips, null, false, component);
  }

  public static LayoutEmptyTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, so the cast relies on the view having been
    // inflated from layout_empty_tips.
    return (LayoutEmptyTipsBinding)bind(component, view, R.layout.layout_empty_tips);
  }
}
