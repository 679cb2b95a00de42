/*
 * Fragment whose layout id is 0 and whose init and lazy-load hooks are empty, so it loads and
 * shows no chart data.
 */
package com.lanrimex.hab.ui.chart.charts;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanrimex.hab.base.BaseFragment;

public class BarChartFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void lazyInitData() {

    }
}
