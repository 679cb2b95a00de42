/*
 * Screen that only supplies the book overview layout to BaseActivity; its onInit does no setup.
 */
package com.lanrimex.hab.ui.book;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;

public class BookOverviewActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_overview;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {

    }
}
