/*
 * Declares the binding type for the timeline header layout. It exposes the layout's header view as
 * a field, holds one bindable SumAmountWithTypeEntry, and offers static factories that either
 * inflate R.layout.item_timeline_header or attach to a view that is already inflated. Subclasses
 * supply setData, which stores the entry and schedules the views to be refreshed; getData only
 * returns the stored value.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

public abstract class ItemTimelineHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout header;

    /**
     * Written by the subclass's setData and returned as stored, null included, by getData.
     */
    @Bindable
    protected SumAmountWithTypeEntry mData;

    protected ItemTimelineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

    public abstract void setData(@Nullable SumAmountWithTypeEntry Data);

    @Nullable
    public SumAmountWithTypeEntry getData() {
        return mData;
    }

    /**
     * Uses the library's default binding component; the four-argument overload does the actual
     * inflation.
     */
    @NonNull
    public static ItemTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTimelineHeaderBinding>inflateInternal(inflater, R.layout.item_timeline_header, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root view is not attached and the
     * caller must add it.
     */
    @NonNull
    public static ItemTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTimelineHeaderBinding>inflateInternal(inflater, R.layout.item_timeline_header, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_timeline_header instead of inflating a new one.
     */
    public static ItemTimelineHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTimelineHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTimelineHeaderBinding) ViewDataBinding.bind(component, view, R.layout.item_timeline_header);
    }
}
