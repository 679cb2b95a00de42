/*
 * Binds the widget layout rooted at a RelativeLayout, exposing the add button, the income, outlay
 * and balance texts and their boxes as fields. inflate creates the view tree and passes it to
 * bind. bind looks up each child by id and builds the binding only when every one is found;
 * otherwise it throws, naming the first absent id. getRoot returns the RelativeLayout that went
 * through bind.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrimex.hab.R;

public final class DailyIEWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addButton;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout balanceBox;

  @NonNull
  public final LinearLayout ieWidgetBox;

  @NonNull
  public final TextView income;

  @NonNull
  public final LinearLayout incomeBox;

  @NonNull
  public final TextView outlay;

  @NonNull
  public final LinearLayout outlayBox;

  private DailyIEWidgetBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addButton,
      @NonNull TextView balance, @NonNull LinearLayout balanceBox,
      @NonNull LinearLayout ieWidgetBox, @NonNull TextView income, @NonNull LinearLayout incomeBox,
      @NonNull TextView outlay, @NonNull LinearLayout outlayBox) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.balance = balance;
    this.balanceBox = balanceBox;
    this.ieWidgetBox = ieWidgetBox;
    this.income = income;
    this.incomeBox = incomeBox;
    this.outlay = outlay;
    this.outlayBox = outlayBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyIEWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyIEWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding to parent afterwards keeps the returned root as the inflated
    // layout rather than the parent, which bind requires; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.daily_i_e_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyIEWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name
    int id;
    // The labelled block ends either in a return with all eight views or in a break that falls
    // through to the error below, with id still holding the lookup that failed. For example, if
    // income is absent, the lookups from add_button through ie_widget_box succeed and the message
    // names R.id.income.
    missingId: {
      id = R.id.add_button;
      RelativeLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_box;
      LinearLayout balanceBox = ViewBindings.findChildViewById(rootView, id);
      if (balanceBox == null) {
        break missingId;
      }

      id = R.id.ie_widget_box;
      LinearLayout ieWidgetBox = ViewBindings.findChildViewById(rootView, id);
      if (ieWidgetBox == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.income_box;
      LinearLayout incomeBox = ViewBindings.findChildViewById(rootView, id);
      if (incomeBox == null) {
        break missingId;
      }

      id = R.id.outlay;
      TextView outlay = ViewBindings.findChildViewById(rootView, id);
      if (outlay == null) {
        break missingId;
      }

      id = R.id.outlay_box;
      LinearLayout outlayBox = ViewBindings.findChildViewById(rootView, id);
      if (outlayBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new DailyIEWidgetBinding((RelativeLayout) rootView, addButton, balance, balanceBox,
          ieWidgetBox, income, incomeBox, outlay, outlayBox);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
