package com.lanrimex.hab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.d_2;
import com.github.mikephil.charting.utils.g_2;
import com.lanrimex.hab.R;

@SuppressLint("ViewConstructor")
public class BarChartMarkerView extends MarkerView {

    private TextView tvContent;
    private boolean isYear;

    public BarChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public g_2 getOffset() {
        // Anchors the marker so its horizontal centre and bottom edge sit on the highlighted
        // point. For example, a 100x40 marker is shifted by (-50, -40).
        return new g_2(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, d_2 highlight) {
        // The label is the entry's c0() value cut to an int, then a month or day suffix chosen by
        // isYear, then the money symbol and T(). isYear must be set before the marker refreshes,
        // or the previous suffix is used.
        String content = (int)e.c0() + (isYear ? getContext().getString(R.string.text_month) : getContext().getString(R.string.text_day)) + getResources().getString(R.string.text_money_symbol) + e.T();
        tvContent.setText(content);
        // Entries whose T() is zero or negative hide the label entirely, while the marker itself
        // is still drawn.
        if (e.T() > 0) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public void setBackgroundColor(int color) {
        tvContent.setBackgroundColor(color);
    }

    public void setIsYear(boolean isYear) {
        this.isYear = isYear;
    }
}
