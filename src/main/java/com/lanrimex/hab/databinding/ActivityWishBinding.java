/*
 * Declares the binding type for the wish-list layout. It has no bindable variables, only public
 * final references to the back button, the coordinator root, the add button, the RecyclerView and
 * the title bar. Every inflate and bind overload resolves to R.layout.activity_wish. The forms
 * without a component pass DataBindingUtil's default component to the deprecated forms, which do
 * the work.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrimex.hab.R;

public abstract class ActivityWishBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backspace;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FloatingActionButton fabAdd;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final LinearLayout titleBox;

    /**
     * The subclass locates the views and hands them in; the local field count goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityWishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backspace, CoordinatorLayout coordinatorLayout, FloatingActionButton fabAdd
        , RecyclerView rv, LinearLayout titleBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backspace = backspace;
        this.coordinatorLayout = coordinatorLayout;
        this.fabAdd = fabAdd;
        this.rv = rv;
        this.titleBox = titleBox;
    }
    @NonNull
    public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWishBinding>inflateInternal(inflater, R.layout.activity_wish, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false returns a detached view tree, so the
        // caller must add getRoot() to a container itself.
        return ViewDataBinding.<ActivityWishBinding>inflateInternal(inflater, R.layout.activity_wish, null, false, component);
    }
    @Deprecated
    public static ActivityWishBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout, using the layout id to choose the concrete
        // binding class to construct.
        return (ActivityWishBinding)bind(component, view, R.layout.activity_wish);
    }
}
