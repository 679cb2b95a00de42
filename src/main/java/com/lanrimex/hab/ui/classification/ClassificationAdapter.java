/*
 * Supplies the classification pager with exactly two fragment pages. Each page gets its position
 * under the "Type" argument, which ClassificationFragment reads back as expense (0) or income (1).
 */
package com.lanrimex.hab.ui.classification;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ClassificationAdapter extends FragmentStateAdapter {
    private FragmentActivity activity;

    public ClassificationAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ClassificationFragment fragment = new ClassificationFragment();
        Bundle args = new Bundle();
        // This key must match ClassificationFragment.TYPE, or the page falls back to the default
        // int.
        args.putInt("Type", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
