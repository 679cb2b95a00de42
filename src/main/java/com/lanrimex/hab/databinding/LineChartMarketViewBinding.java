/*
 * Finds the two TextViews of the market line-chart marker layout under its ConstraintLayout root
 * and keeps them for callers. Every inflate path ends in bind. bind looks up tvData and then
 * tvDate, and either builds the binding or throws an error naming the first view it could not
 * find.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrimex.hab.R;

public final class LineChartMarketViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDate;

  private LineChartMarketViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvData,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineChartMarketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineChartMarketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_chart_market_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineChartMarketViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block leaves id set to the lookup that failed. A break skips the constructor
    // and falls through to the error. Example: if tvData is found but tvDate is not, id is
    // R.id.tvDate when the block exits.
    missingId: {
      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      return new LineChartMarketViewBinding((ConstraintLayout) rootView, tvData, tvDate);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
