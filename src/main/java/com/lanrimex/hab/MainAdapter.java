/*
 * Supplies a ViewPager2 hosted by a FragmentActivity with three pages, creating the fragment for
 * each position on demand through FragmentStateAdapter.
 */
package com.lanrimex.hab;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanrimex.hab.ui.account.AccountFragment;
import com.lanrimex.hab.ui.chart.ChartFragment;
import com.lanrimex.hab.ui.main.MainFragment;

public class MainAdapter extends FragmentStateAdapter {

    public MainAdapter(@NonNull FragmentActivity fragment) {
        super(fragment);
    }

    /**
     * Builds a fresh instance per request; index 0 is accounts, 1 main, 2 charts.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new AccountFragment();
            case 1:
                return new MainFragment();
            case 2:
                return new ChartFragment();
        }
        // Positions outside 0–2 throw; getItemCount keeps the pager from requesting them, so a
        // change to the page count must update both methods together.
        throw new ArrayIndexOutOfBoundsException(position);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

}
