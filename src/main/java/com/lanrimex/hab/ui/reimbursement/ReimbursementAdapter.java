/*
 * Supplies the two pages of the reimbursement pager. Both fragments are built once in the
 * constructor, and createFragment hands back the same instance for a given position: position 0 is
 * ReimbursableFragment and position 1 is ReimbursedFragment.
 */
package com.lanrimex.hab.ui.reimbursement;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanrimex.hab.base.BaseFragment;

public class ReimbursementAdapter extends FragmentStateAdapter {
    private BaseFragment[] fragments;

    public ReimbursementAdapter(FragmentActivity fragment) {
        super(fragment);
        fragments = new BaseFragment[]{new ReimbursableFragment(), new ReimbursedFragment()};
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
