package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookEntry;

/**
 * Binding for the book edit screen: name field, month start day and background grid.
 */
public abstract class ActivityBookEditBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the inflated layout and is never
     * reassigned.
     */
    @NonNull
    public final ImageButton backspace;
    @NonNull
    public final ConstraintLayout coordinatorLayout;
    @NonNull
    public final TextInputEditText nameEdit;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ImageButton saveBook;
    @NonNull
    public final LinearLayout startDay;
    @NonNull
    public final LinearLayout titleBox;

    /**
     * The book being edited. It is only stored; the views are filled by the activity.
     */
    @Bindable
    protected BookEntry mData;

    /**
     * Day of the month on which the book's month starts, 1 to 28.
     */
    @Bindable
    protected int mStartDay;

    /**
     * The implementation passes 0 for _localFieldCount because it observes no fields. The views
     * arrive in this parameter order, not in layout order.
     */
    protected ActivityBookEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backspace, ConstraintLayout coordinatorLayout, TextInputEditText nameEdit,
        RecyclerView rv, ImageButton saveBook, LinearLayout startDay, LinearLayout titleBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backspace = backspace;
        this.coordinatorLayout = coordinatorLayout;
        this.nameEdit = nameEdit;
        this.rv = rv;
        this.saveBook = saveBook;
        this.startDay = startDay;
        this.titleBox = titleBox;
    }

    /**
     * The implementation sets no dirty bit and sends no notification, so this call alone never
     * triggers a rebind.
     */
    public abstract void setData(@Nullable BookEntry data);

    @Nullable
    public BookEntry getData() {
        return mData;
    }

    /**
     * Marks the start day dirty and schedules a rebind of the label. The value is shown as given.
     */
    public abstract void setStartDay(int startDay);

    public int getStartDay() {
        return mStartDay;
    }

    /**
     * Uses the default binding component. Pass attachToRoot false when the parent adds the view
     * itself.
     */
    @NonNull
    public static ActivityBookEditBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityBookEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBookEditBinding>inflateInternal(inflater, R.layout.activity_book_edit, root, attachToRoot, component);
    }

    /**
     * With no parent, the layout params of the layout's root are not resolved against a container.
     */
    @NonNull
    public static ActivityBookEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityBookEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityBookEditBinding>inflateInternal(inflater, R.layout.activity_book_edit, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_book_edit layout.
     */
    public static ActivityBookEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityBookEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding.
        return (ActivityBookEditBinding)bind(component, view, R.layout.activity_book_edit);
    }
}
