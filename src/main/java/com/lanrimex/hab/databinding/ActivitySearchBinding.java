/*
 * Declares the typed view holder for the activity_search layout. It exposes ten of the layout's
 * views as final fields and four bindable variables: a SearchActivity handler, a title, a subtitle
 * and a RecordTotalEntry. The setters are abstract, so a concrete subclass supplies the change
 * tracking and rebinding, and this class keeps only the backing fields and their getters.
 * Instances come from the static inflate and bind factories, which all go through ViewDataBinding
 * with R.layout.activity_search and either a supplied or the default binding component.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.ui.search.SearchActivity;
import com.lanrimex.hab.ui.search.advancedsearch.AdvancedSearchView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView advancedSearch;

  @NonNull
  public final AdvancedSearchView advancedSearchView;

  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextInputEditText keyword;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final TextView searchButton;

  /**
   * These bindable backing fields change only through the abstract setters. Because the subclass
   * schedules a rebind rather than updating views at once, a getter can return a value that is not
   * yet shown on screen.
   */
  @Bindable
  protected SearchActivity mHandlers;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected RecordTotalEntry mTotal;

  /**
   * Receives the views the subclass has already located and passes the component, root and
   * observed-field count to ViewDataBinding. The view fields are final, so the set of views is
   * fixed for the binding's lifetime.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView advancedSearch, AdvancedSearchView advancedSearchView, ImageButton backspace,
      CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout, TextInputEditText keyword,
      NavigationView navView, RecyclerView rvList, LinearLayout searchBox, TextView searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedSearch = advancedSearch;
    this.advancedSearchView = advancedSearchView;
    this.backspace = backspace;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.keyword = keyword;
    this.navView = navView;
    this.rvList = rvList;
    this.searchBox = searchBox;
    this.searchButton = searchButton;
  }

  /**
   * Each setter is abstract so the layout-specific subclass can record which variable changed and
   * rebind only the views that depend on it.
   */
  public abstract void setHandlers(@Nullable SearchActivity Handlers);

  @Nullable
  public SearchActivity getHandlers() {
    return mHandlers;
  }

  public abstract void setSubTitle(@Nullable String SubTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTotal(@Nullable RecordTotalEntry Total);

  @Nullable
  public RecordTotalEntry getTotal() {
    return mTotal;
  }

  /**
   * These overloads fill in DataBindingUtil's default component. When attachToRoot is false, the
   * root only supplies layout parameters and the inflated tree stays detached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree that the caller must place
    // itself, for example as the activity's content view.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one. The cast holds only if the view
   * was inflated from activity_search.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
