package com.lanrimex.hab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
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
    public MPPointF getOffset() {
        // Anchors the marker so its horizontal centre and bottom edge sit on the highlighted
        // point. For example, a 100x40 marker is shifted by (-50, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The label is the entry's getX() value cut to an int, then a month or day suffix chosen
        // by isYear, then the money symbol and getY(). isYear must be set before the marker
        // refreshes, or the previous suffix is used.
        String content = (int)e.getX() + (isYear ? getContext().getString(R.string.text_month) : getContext().getString(R.string.text_day)) + getResources().getString(R.string.text_money_symbol) + e.getY();
        tvContent.setText(content);
        // Entries whose getY() is zero or negative hide the label entirely, while the marker itself
        // is still drawn.
        if (e.getY() > 0) {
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
