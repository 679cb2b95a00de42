/*
 * Declares the abstract binding for the activity_vip layout: eleven view references with ids,
 * among them a RecyclerView and two MaterialButtons. It also holds five bindable variables: a free
 * VIP type, a product, user info and two Boolean flags. The getters here only return the protected
 * fields; the setters are abstract and left to a concrete subclass. Static inflate and bind
 * factories route to ViewDataBinding with this layout id and use DataBindingUtil's default
 * component unless a component is passed in.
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

import com.google.android.material.button.MaterialButton;
import com.lanrimex.hab.R;
import com.lanrimex.hab.network.entry.ResProduct;
import com.lanrimex.hab.network.entry.ResUserInfo;

@SuppressWarnings("unchecked")
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton avatar;

  @NonNull
  public final ImageView backspace;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView friendList;

  @NonNull
  public final TextView fvType1;

  @NonNull
  public final TextView fvType2;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final MaterialButton rewardedVideo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * Boxed Integer and Boolean fields let each variable be null as well as hold a value, so code
   * that unboxes them has to allow for null.
   */
  @Bindable
  protected Integer mFreeVipType;

  /**
   * Product and user info are network entry types, held as the last value set and returned as-is
   * by their getters.
   */
  @Bindable
  protected ResProduct mProduct;

  @Bindable
  protected Boolean mShowGiftCard;

  @Bindable
  protected ResUserInfo mUserinfo;

  @Bindable
  protected Boolean mVideoLoading;

  /**
   * Stores references already cast by the subclass; the argument order must match the subclass's
   * super call.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton avatar, ImageView backspace, ConstraintLayout coordinatorLayout,
      TextView friendList, TextView fvType1, TextView fvType2, TextView payBtn,
      MaterialButton rewardedVideo, RecyclerView rv, MaterialButton share, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.friendList = friendList;
    this.fvType1 = fvType1;
    this.fvType2 = fvType2;
    this.payBtn = payBtn;
    this.rewardedVideo = rewardedVideo;
    this.rv = rv;
    this.share = share;
    this.titleBox = titleBox;
  }

  /**
   * Abstract, so the subclass decides how a new value marks its views for rebinding.
   */
  public abstract void setFreeVipType(@Nullable Integer freeVipType);

  /**
   * Returns the stored field only; reading it never triggers binding.
   */
  @Nullable
  public Integer getFreeVipType() {
    return mFreeVipType;
  }

  public abstract void setProduct(@Nullable ResProduct product);

  @Nullable
  public ResProduct getProduct() {
    return mProduct;
  }

  public abstract void setShowGiftCard(@Nullable Boolean showGiftCard);

  @Nullable
  public Boolean getShowGiftCard() {
    return mShowGiftCard;
  }

  public abstract void setUserinfo(@Nullable ResUserInfo userinfo);

  @Nullable
  public ResUserInfo getUserinfo() {
    return mUserinfo;
  }

  public abstract void setVideoLoading(@Nullable Boolean videoLoading);

  @Nullable
  public Boolean getVideoLoading() {
    return mVideoLoading;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated with no parent to attach to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with the activity_vip layout id.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_vip layout.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
