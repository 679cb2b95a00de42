package com.lanrimex.hab;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.ui.account.AccountFragment;
import com.lanrimex.hab.ui.chart.ChartFragment;
import com.lanrimex.hab.ui.main.MainFragment;

public class MainAdapter extends FragmentStateAdapter {

    /**
     * Sets the page count; createFragment builds a fresh instance per request; index 0 is accounts, 1 main, 2 charts.
     */
    private BaseFragment[] fragments = {
            new AccountFragment(),
            new MainFragment(),
            new ChartFragment(),
    };

    public MainAdapter(@NonNull FragmentActivity fragment) {
        super(fragment);
    }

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
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }

}
