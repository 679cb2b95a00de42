/*
 * Gives typed access to six views inside the item_classification_second layout and to its
 * LinearLayout root. It follows the same pattern as the first classification item binding without
 * the iv and ivBox views: inflate inflates item_classification_second and hands the result to
 * bind, which resolves each view by id and builds the holder.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrimex.hab.R;
import com.lanrimex.hab.view.NumberTextView;

public final class ItemClassificationSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberTextView amount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout progressBarA;

  @NonNull
  public final LinearLayout progressBarB;

  @NonNull
  public final TextView proportion;

  private ItemClassificationSecondBinding(@NonNull LinearLayout rootView,
      @NonNull NumberTextView amount, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull LinearLayout progressBarA, @NonNull LinearLayout progressBarB,
      @NonNull TextView proportion) {
    this.rootView = rootView;
    this.amount = amount;
    this.icon = icon;
    this.name = name;
    this.progressBarA = progressBarA;
    this.progressBarB = progressBarB;
    this.proportion = proportion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassificationSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false at inflation and the view is added by hand, so the binding wraps
    // the item's own root; a true attachToParent with a null parent throws when addView runs.
    View root = inflater.inflate(R.layout.item_classification_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationSecondBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup so the error after the block names the first missing
    // view; a complete set returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.amount;
      NumberTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar_a;
      LinearLayout progressBarA = ViewBindings.findChildViewById(rootView, id);
      if (progressBarA == null) {
        break missingId;
      }

      id = R.id.progress_bar_b;
      LinearLayout progressBarB = ViewBindings.findChildViewById(rootView, id);
      if (progressBarB == null) {
        break missingId;
      }

      id = R.id.proportion;
      TextView proportion = ViewBindings.findChildViewById(rootView, id);
      if (proportion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ItemClassificationSecondBinding((LinearLayout) rootView, amount, icon, name,
          progressBarA, progressBarB, proportion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the proportion view ends here with that id's resource name in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
