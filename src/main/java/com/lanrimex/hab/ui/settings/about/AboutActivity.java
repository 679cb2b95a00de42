/*
 * Shows the about screen from the activity_about layout, with no setup beyond what BaseActivity
 * does.
 */
package com.lanrimex.hab.ui.settings.about;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {

    }
}
