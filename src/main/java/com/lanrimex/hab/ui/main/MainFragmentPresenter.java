/*
 * Handles taps on record items in the main screen: a tap shows the tapped entry's remark text
 * through Tips, and the view passed in is not used.
 */
package com.lanrimex.hab.ui.main;

import android.content.Context;
import android.view.View;

import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.utils.Tips;

public class MainFragmentPresenter {

    private Context mContext;

    public MainFragmentPresenter(Context context) {
        this.mContext = context;
    }

    public void ItemClick(View v, RecordWithClassificationEntry entry) {
        Tips.show(entry.remark);
    }

    public void ItemLongClick() {
    }

}
