package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrimex.hab.R;

/**
 * A view binding class that implements the {@link ViewBinding} interface
 * for layout file {@code R.layout.content_record}.
 */
public final class ContentRecordBinding implements ViewBinding {

    /**
     * View binding for content_record, whose ConstraintLayout root is its only field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ContentRecordBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ContentRecordBinding bind(@NonNull View rootView) {
        // Rejects null up front, because the cast below would pass null through without complaint.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        return new ContentRecordBinding((ConstraintLayout) rootView);
    }

    /**
     * Inflates a new view hierarchy from the specified layout inflater.
     *
     * @param inflater The layout inflater used to inflate the new hierarchy.
     * @return A new view hierarchy.
     */
    @NonNull
    public static ContentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified layout inflater.
     *
     * @param inflater The layout inflater used to inflate the new hierarchy.
     * @param parent Optional view to be the parent of the generated hierarchy (if <code>attachToParent</code> is true),
     * or else simply an object that provides a set of layout params values for root of the returned
     * hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
     * @return A new view hierarchy.
     */
    @NonNull
    public static ContentRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added by hand only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.content_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
