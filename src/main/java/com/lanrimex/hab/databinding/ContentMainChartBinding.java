/*
 * Wraps the content_main_chart layout, whose root is a LinearLayout, in a view binding that
 * exposes only that root; inflate creates the view and bind wraps an existing one.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrimex.hab.R;

import java.util.Objects;

public final class ContentMainChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentMainChartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.content_main_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainChartBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView; a root that is not a
    // LinearLayout fails the cast.
    Objects.requireNonNull(rootView, "rootView");
    return new ContentMainChartBinding((LinearLayout) rootView);
  }
}
