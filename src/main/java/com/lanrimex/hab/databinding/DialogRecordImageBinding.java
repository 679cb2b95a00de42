/*
 * Holds typed references to the confirm text view and the rvList recycler view of the
 * dialog_record_image layout, and offers static factories that either inflate that layout or bind
 * a view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding's bind or inflateInternal and cast the result. The layout declares
 * no variables, so there are no setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;

public abstract class DialogRecordImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The caller supplies views it has already located; the root and local field count go to
   * ViewDataBinding unchanged, and the two views stay fixed for the binding's life.
   */
  protected DialogRecordImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.rvList = rvList;
  }

  public static DialogRecordImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecordImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding library choose the concrete binding class for
    // dialog_record_image; the cast to this type relies on that match.
    return (DialogRecordImageBinding)bind(component, view, R.layout.dialog_record_image);
  }

  @Deprecated
  @NonNull
  public static DialogRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return (DialogRecordImageBinding)inflateInternal(inflater, R.layout.dialog_record_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself, for example as a dialog's content.
    return (DialogRecordImageBinding)inflateInternal(inflater, R.layout.dialog_record_image, null, false, component);
  }
}
