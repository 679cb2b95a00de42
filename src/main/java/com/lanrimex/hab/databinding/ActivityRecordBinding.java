/*
 * Gives typed access to the views of the activity_record layout and holds the three values that
 * layout binds: a RecordEntry, an AccountEntry and a title string. Every static inflate and bind
 * method ends in a ViewDataBinding call tied to R.layout.activity_record, and that call builds the
 * concrete binding. The setters are abstract and are implemented by ActivityRecordBindingImpl,
 * which records what changed and recomputes view state on the next binding pass.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.RecordEntry;

/**
 * View references are fixed at construction and never reassigned; only the three bindable values
 * change over the binding's life.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backspace;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  /**
   * The bindable values stay null until a setter runs, and the getters return whatever was last
   * set, so a null record or debt is a normal state that the implementation turns into visibility
   * choices.
   */
  @Bindable
  protected RecordEntry mData;

  @Bindable
  protected AccountEntry mDebt;

  @Bindable
  protected String mTitle;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount is
   * passed straight to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backspace, CoordinatorLayout coordinatorLayout, ImageButton more,
      ViewPager2 pager, TabLayout tabLayout, TextView title, LinearLayout titleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.more = more;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.title = title;
    this.titleBox = titleBox;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; a custom component can only be supplied through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, because the two-argument overload passes
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_record, null, false, component);
  }

  public static ActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the layout id, and the cast holds
    // only for a view inflated from activity_record.
    return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
  }

  @Nullable
  public RecordEntry getData() {
    return mData;
  }

  /**
   * Together with the debt, the record decides whether the tabs or the title are shown, so setting
   * either one affects both views.
   */
  public abstract void setData(@Nullable RecordEntry Data);

  @Nullable
  public AccountEntry getDebt() {
    return mDebt;
  }

  public abstract void setDebt(@Nullable AccountEntry Debt);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String Title);
}
