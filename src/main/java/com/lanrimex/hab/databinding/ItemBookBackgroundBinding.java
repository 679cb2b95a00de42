package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BackgroundEntry;

/**
 * Binding for one book background choice: the picture, its name and whether it is chosen.
 */
public abstract class ItemBookBackgroundBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bkCon;
    @NonNull
    public final ImageView bkImg;

    /**
     * The background shown in this cell.
     */
    @Bindable
    protected BackgroundEntry mData;

    /**
     * The subclass passes in the container and the picture, found by id. Both fields are final.
     */
    protected ItemBookBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bkCon, ImageView bkImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bkCon = bkCon;
        this.bkImg = bkImg;
    }

    /**
     * The implementation decides what a new background rebinds, such as the picture, the name and
     * whether it is chosen.
     */
    public abstract void setData(@Nullable BackgroundEntry data);

    @Nullable
    public BackgroundEntry getData() {
        return mData;
    }

    @NonNull
    public static ItemBookBackgroundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set as default through DataBindingUtil. That default may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemBookBackgroundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks item_book_background. The result is typed as this class because that
        // layout yields this binding.
        return ViewDataBinding.<ItemBookBackgroundBinding>inflateInternal(inflater, R.layout.item_book_background, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBookBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemBookBackgroundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the cell comes back detached.
        return ViewDataBinding.<ItemBookBackgroundBinding>inflateInternal(inflater, R.layout.item_book_background, null, false, component);
    }

    public static ItemBookBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemBookBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id must be item_book_background for the cast to this type to fit.
        return (ItemBookBackgroundBinding)bind(component, view, R.layout.item_book_background);
    }
}
