/*
 * Supplies the pages of a ViewPager2: the pie chart page at position 0 and the line chart page at
 * position 1.
 */
package com.lanrimex.hab.ui.chart;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.ui.chart.charts.LineChartFragment;
import com.lanrimex.hab.ui.chart.charts.PieChartFragment;

public class ChartAdapter extends FragmentStateAdapter {

    /**
     * Both fragments are created once with the adapter, and createFragment returns these same
     * instances. The page count is the length of this array.
     */
    private BaseFragment[] fragments={new PieChartFragment(),new LineChartFragment()};

    public ChartAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        return fragments[position];

    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
