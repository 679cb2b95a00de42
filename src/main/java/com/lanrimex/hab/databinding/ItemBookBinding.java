package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookEntry;

/**
 * Binding for one book card: background picture, the card container and the option button.
 */
public abstract class ItemBookBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bkImg;
    @NonNull
    public final LinearLayout bookCon;
    @NonNull
    public final ImageButton option;

    /**
     * The book shown on this card.
     */
    @Bindable
    protected BookEntry mData;

    /**
     * Views arrive in this order from the implementing class. Reordering these parameters means
     * changing its super call to match.
     */
    protected ItemBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bkImg, LinearLayout bookCon, ImageButton option) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bkImg = bkImg;
        this.bookCon = bookCon;
        this.option = option;
    }

    /**
     * Implementations store the entry in mData and schedule a rebind. A null entry is accepted.
     */
    public abstract void setData(@Nullable BookEntry data);

    @Nullable
    public BookEntry getData() {
        return mData;
    }

    /**
     * Pass the parent as root so the card's layout params resolve against it. With attachToRoot
     * false the caller adds the view itself, as a list adapter must.
     */
    @NonNull
    public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBookBinding>inflateInternal(inflater, R.layout.item_book, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemBookBinding>inflateInternal(inflater, R.layout.item_book, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_book layout.
     */
    public static ItemBookBinding bind(@NonNull View view) {
        // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may
        // be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemBookBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBookBinding)bind(component, view, R.layout.item_book);
    }
}
