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

/**
 * Binding for the book list screen: title bar with back and more buttons, the book list and the
 * add button. It has no variables.
 */
public abstract class ActivityBookBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backspace;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FloatingActionButton fabAdd;
    @NonNull
    public final ImageButton more;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final LinearLayout titleBox;

    /**
     * The views arrive already cast from the bindings array, in the order the subclass passes
     * them. _localFieldCount goes to the base class unchanged.
     */
    protected ActivityBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backspace, CoordinatorLayout coordinatorLayout, FloatingActionButton fabAdd,
        ImageButton more, RecyclerView rvList, LinearLayout titleBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backspace = backspace;
        this.coordinatorLayout = coordinatorLayout;
        this.fabAdd = fabAdd;
        this.more = more;
        this.rvList = rvList;
        this.titleBox = titleBox;
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default DataBindingComponent held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<ActivityBookBinding>inflateInternal(inflater, R.layout.activity_book, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent, so the inflated root gets no layout params from a container.
        return ViewDataBinding.<ActivityBookBinding>inflateInternal(inflater, R.layout.activity_book, null, false, component);
    }

    /**
     * The view must be the root of an activity_book layout. A view from another layout does not
     * bind to this class.
     */
    public static ActivityBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityBookBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects which binding class is created.
        return (ActivityBookBinding)bind(component, view, R.layout.activity_book);
    }
}
