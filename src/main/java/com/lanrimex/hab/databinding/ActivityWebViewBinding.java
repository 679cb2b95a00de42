/*
 * Declares the binding type for the web-view layout. It holds public final references to the back
 * button, close icon, root layout, title bar and WebView, plus a bindable title whose setter is
 * left to the implementation. Every static inflate and bind method resolves to
 * R.layout.activity_web_view. The short forms supply DataBindingUtil's default component and
 * delegate to the forms that take a component.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backspace;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ConstraintLayout coordinatorLayout;
    @NonNull
    public final LinearLayout titleBox;
    @NonNull
    public final WebView webView;
    /**
     * Holds the last title passed to setTitle. getTitle returns this stored value and does not
     * read the view.
     */
    @Bindable
    protected String mTitle;

    /**
     * Subclasses pass in the views already located in the inflated layout, and the count of
     * observable local fields goes straight to ViewDataBinding.
     */
    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backspace, ImageView close, ConstraintLayout coordinatorLayout
        , LinearLayout titleBox, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backspace = backspace;
        this.close = close;
        this.coordinatorLayout = coordinatorLayout;
        this.titleBox = titleBox;
        this.webView = webView;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout parameters on the layout's root element are not
        // resolved against any container.
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
    }
    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already holds this layout's content, using the layout id to pick the
        // implementation class to construct.
        return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
    }
}
