/*
 * Restyles the standard title and summary rows of a list preference after the library binds them,
 * giving each a fixed color and text size and hiding whichever has no text.
 */
package com.lanrimex.hab.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.lanrimex.hab.R;

public class MyListPreference extends ListPreference {

    public MyListPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyListPreference(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public MyListPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // The superclass fills the views first, so the text set here only repeats it, and the
        // styling below overrides the library defaults.
        super.onBindViewHolder(holder);
        // The variable named title holds the summary view here and is reused for the real title
        // below; a missing view is skipped.
        TextView title = (TextView) holder.findViewById(android.R.id.summary);
        if(title!=null) {
            CharSequence text = getSummary();
            if (!TextUtils.isEmpty(text)) {
                title.setText(text);
                title.setVisibility(View.VISIBLE);
                title.setTextColor(getContext().getResources().getColor(R.color.main_card_title));
                title.setTextSize(12);
            } else {
                // An empty or null summary collapses its row so it takes no space.
                title.setVisibility(View.GONE);
            }
        }

        title = (TextView) holder.findViewById(android.R.id.title);
        if(title!=null) {
            CharSequence text = getTitle();
            if (!TextUtils.isEmpty(text)) {
                title.setText(text);
                title.setVisibility(View.VISIBLE);
                title.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
                title.setTextSize(14);
            } else {
                title.setVisibility(View.GONE);
            }
        }
    }
}
