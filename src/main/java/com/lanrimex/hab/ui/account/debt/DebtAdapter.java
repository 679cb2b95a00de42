/*
 * Supplies the two debt pages to a ViewPager2, building for each position p a new DebtFragment
 * whose "Type" argument is p + 4.
 */
package com.lanrimex.hab.ui.account.debt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class DebtAdapter extends FragmentStateAdapter {

    private FragmentActivity activity;

    public DebtAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        activity = fragmentActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new DebtFragment();
        Bundle bundle = new Bundle();
        // Page 0 gets type 4 and page 1 gets type 5; DebtActivity subtracts 4 to turn a type back
        // into a page.
        bundle.putInt("Type", position + 4);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
