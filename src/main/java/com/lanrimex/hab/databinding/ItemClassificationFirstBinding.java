/*
 * Looks up eight views inside the item_classification_first layout and holds them with its root
 * LinearLayout for direct access. Callers either inflate the layout through inflate, which then
 * calls bind, or pass an already inflated view to bind; the private constructor only stores the
 * references. bind fails fast with a NullPointerException naming the first required view it cannot
 * find.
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

public final class ItemClassificationFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * amount is the app's NumberTextView, so the layout must declare that class at this id or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NumberTextView amount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ivBox;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout progressBarA;

  @NonNull
  public final LinearLayout progressBarB;

  @NonNull
  public final TextView proportion;

  private ItemClassificationFirstBinding(@NonNull LinearLayout rootView,
      @NonNull NumberTextView amount, @NonNull ImageView icon, @NonNull ImageView iv,
      @NonNull LinearLayout ivBox, @NonNull TextView name, @NonNull LinearLayout progressBarA,
      @NonNull LinearLayout progressBarB, @NonNull TextView proportion) {
    this.rootView = rootView;
    this.amount = amount;
    this.icon = icon;
    this.iv = iv;
    this.ivBox = ivBox;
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
  public static ItemClassificationFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view itself, so bind receives the
    // item root rather than the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_classification_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationFirstBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on any break it still holds the id of the missing view.
    // Lookups run in field order and report only the first absent one.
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

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_box;
      LinearLayout ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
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

      // rootView must itself be a LinearLayout; any other root type fails this cast.
      return new ItemClassificationFirstBinding((LinearLayout) rootView, amount, icon, iv, ivBox,
          name, progressBarA, progressBarB, proportion);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
