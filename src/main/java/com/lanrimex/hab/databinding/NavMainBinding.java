/*
 * Declares the navigation-drawer binding. It has eighteen public view fields for the avatar, user
 * area, book row and function entries. It also has three bindable variables that the layout's
 * expressions read: the book, its user count and the user. The view fields are fixed once in the
 * constructor. The variables change only through the abstract setters, which the implementation
 * uses to record the change and schedule a rebind; the getters just return the stored values. The
 * inflate and bind overloads route through the default component to inflateInternal or the
 * library's bind, keyed on R.layout.nav_main.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.network.entry.ResUserInfo;

public abstract class NavMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout bookDetail;

  @NonNull
  public final ImageView bookSwitch;

  @NonNull
  public final LinearLayout exit;

  @NonNull
  public final LinearLayout funcBudget;

  @NonNull
  public final LinearLayout funcCalendar;

  @NonNull
  public final LinearLayout funcExport;

  @NonNull
  public final LinearLayout funcImport;

  @NonNull
  public final LinearLayout funcPeriodicTask;

  @NonNull
  public final LinearLayout funcReimbursement;

  @NonNull
  public final LinearLayout funcShareBook;

  @NonNull
  public final LinearLayout funcWise;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout paddingBox;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final LinearLayout userBox;

  @NonNull
  public final TextView username;

  /**
   * The book whose name forms the drawer's book title. Null is accepted.
   */
  @Bindable
  protected BookEntry mBook;

  /**
   * Number of users on the current book. The user-count suffix is added to the title only when
   * this value unboxes to more than 1, so null counts as 0.
   */
  @Bindable
  protected Integer mBookUserSize;

  /**
   * Profile of the signed-in user. Its id, name, VIP fields and day count drive the header texts.
   */
  @Bindable
  protected ResUserInfo mUser;

  /**
   * Parameters arrive in alphabetical field order, not layout order. The implementation casts each
   * one from its own slot in the bindings array.
   */
  protected NavMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, LinearLayout bookDetail, ImageView bookSwitch, LinearLayout exit,
      LinearLayout funcBudget, LinearLayout funcCalendar, LinearLayout funcExport,
      LinearLayout funcImport, LinearLayout funcPeriodicTask, LinearLayout funcReimbursement,
      LinearLayout funcShareBook, LinearLayout funcWise, LinearLayout help,
      LinearLayout paddingBox, ImageButton scanButton, LinearLayout settings,
      LinearLayout userBox, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bookDetail = bookDetail;
    this.bookSwitch = bookSwitch;
    this.exit = exit;
    this.funcBudget = funcBudget;
    this.funcCalendar = funcCalendar;
    this.funcExport = funcExport;
    this.funcImport = funcImport;
    this.funcPeriodicTask = funcPeriodicTask;
    this.funcReimbursement = funcReimbursement;
    this.funcShareBook = funcShareBook;
    this.funcWise = funcWise;
    this.help = help;
    this.paddingBox = paddingBox;
    this.scanButton = scanButton;
    this.settings = settings;
    this.userBox = userBox;
    this.username = username;
  }

  /**
   * Implementations store the value in mBook before requesting a rebind, because getBook and the
   * bound expressions both read that field.
   */
  public abstract void setBook(@Nullable BookEntry Book);

  @Nullable
  public BookEntry getBook() {
    return mBook;
  }

  public abstract void setBookUserSize(@Nullable Integer BookUserSize);

  @Nullable
  public Integer getBookUserSize() {
    return mBookUserSize;
  }

  public abstract void setUser(@Nullable ResUserInfo User);

  @Nullable
  public ResUserInfo getUser() {
    return mUser;
  }

  @NonNull
  public static NavMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the drawer view comes back unattached.
    return ViewDataBinding.<NavMainBinding>inflateInternal(inflater, R.layout.nav_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NavMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavMainBinding>inflateInternal(inflater, R.layout.nav_main, root, attachToRoot, component);
  }

  public static NavMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavMainBinding)bind(component, view, R.layout.nav_main);
  }
}
