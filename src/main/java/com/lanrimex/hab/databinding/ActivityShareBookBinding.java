/*
 * Holds typed references to the views of the activity_share_book layout, plus two bindable values,
 * a BookEntry and a code string, that a subclass pushes into those views. Every static inflate and
 * bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_share_book, so the object returned is the concrete binding chosen for that
 * layout. Callers inflate or bind first, then call setBook and setCode. The getters only read back
 * the protected fields that the subclass setters write.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookEntry;

public abstract class ActivityShareBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final ImageView bkImg;

  @NonNull
  public final LinearLayout bookCon;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView invite;

  @NonNull
  public final LinearLayout roleTips;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Protected so the subclass setters can write it; both getters return these fields as they are,
   * and each is null until its setter runs.
   */
  @Bindable
  protected BookEntry mBook;

  @Bindable
  protected String mCode;

  /**
   * Receives views that a subclass constructor has already located, in this fixed argument order;
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
   */
  protected ActivityShareBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backspace, ImageView bkImg, LinearLayout bookCon,
      ConstraintLayout coordinatorLayout, TextView invite, LinearLayout roleTips, RecyclerView rv,
      LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.bkImg = bkImg;
    this.bookCon = bookCon;
    this.coordinatorLayout = coordinatorLayout;
    this.invite = invite;
    this.roleTips = roleTips;
    this.rv = rv;
    this.titleBox = titleBox;
  }

  /**
   * Abstract so that the layout-specific subclass decides which dirty bits a new book sets and
   * whether a rebind is scheduled.
   */
  public abstract void setBook(@Nullable BookEntry book);

  @Nullable
  public BookEntry getBook() {
    return mBook;
  }

  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  @NonNull
  public static ActivityShareBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass DataBindingUtil's default component and
    // otherwise behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to inflateInternal unchanged; with a null root the view is created
    // but attached to nothing.
    return ViewDataBinding.<ActivityShareBookBinding>inflateInternal(inflater, R.layout.activity_share_book, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareBookBinding>inflateInternal(inflater, R.layout.activity_share_book, null, false, component);
  }

  public static ActivityShareBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareBookBinding)bind(component, view, R.layout.activity_share_book);
  }
}
