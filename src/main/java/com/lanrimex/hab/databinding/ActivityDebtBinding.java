/*
 * Declares the view fields of the debt screen layout and the static ways to get a binding for it,
 * either by inflating activity_debt or by binding an already inflated view. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lanrimex.hab.R;

public abstract class ActivityDebtBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton add;
    @NonNull
    public final ImageButton backspace;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView help;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout titleBox;
    /**
     * Stores the views that the subclass has already located. The local field count is handed to
     * ViewDataBinding as the number of observed fields.
     */
    protected ActivityDebtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton add, ImageButton backspace,
        CoordinatorLayout coordinatorLayout, ImageView help,
        ViewPager2 pager, TabLayout tabLayout, LinearLayout titleBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.backspace = backspace;
        this.coordinatorLayout = coordinatorLayout;
        this.help = help;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.titleBox = titleBox;
    }

    @NonNull
    public static ActivityDebtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which stays null unless the app sets one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityDebtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed Object but is passed on unchanged to inflateInternal with the
        // activity_debt layout id.
        return ViewDataBinding.<ActivityDebtBinding>inflateInternal(inflater, R.layout.activity_debt, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDebtBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the chained overload passes a null root and attachToRoot
        // false, so the caller must add the view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityDebtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityDebtBinding>inflateInternal(inflater, R.layout.activity_debt, null, false, component);
    }

    public static ActivityDebtBinding bind(@NonNull View view) {
        // The view must be the root of an activity_debt layout, since the layout id decides which
        // binding is made and the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityDebtBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDebtBinding)bind(component, view, R.layout.activity_debt);
    }
}
