package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrimex.hab.R;

/**
 * A view binding class that implements the {@link ViewBinding} interface
 * for layout file {@code R.layout.content_main_timeline}.
 */
public final class ContentMainTimelineBinding implements ViewBinding {

    /**
     * View binding for content_main_timeline, whose root is a LinearLayout with no child views
     * bound.
     */
    @NonNull
    private final LinearLayout rootView;

    private ContentMainTimelineBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ContentMainTimelineBinding bind(@NonNull View rootView) {
        // Guards the @NonNull contract so a null view fails here with a named message rather than
        // later during use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the layout root is not a LinearLayout.
        return new ContentMainTimelineBinding((LinearLayout) rootView);
    }

    /**
     * Inflates a new view hierarchy from the specified layout inflater.
     *
     * @param inflater The layout inflater used to inflate the new hierarchy.
     * @return A new view hierarchy.
     */
    @NonNull
    public static ContentMainTimelineBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ContentMainTimelineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterward lets parent supply
        // layout params even when the view is not attached; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.content_main_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
