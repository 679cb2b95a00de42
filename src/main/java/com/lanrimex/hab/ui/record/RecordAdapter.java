/*
 * Supplies the record activity's pager with a fresh RecordFragment for each page. Each fragment is
 * tagged with its page position as the type and receives whichever of the activity's record,
 * repayment, account, debt and record time are set.
 */
package com.lanrimex.hab.ui.record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class RecordAdapter extends FragmentStateAdapter {

    /**
     * The host is cast to RecordActivity whenever a page is created, so this adapter only works
     * inside that activity.
     */
    FragmentActivity activity;

    public RecordAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new RecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RecordActivity.Type, position);
        if (((RecordActivity) activity).data != null) {
            bundle.putSerializable(RecordFragment.TAG, ((RecordActivity) activity).data);
        }
        if (((RecordActivity) activity).repayment != null) {
            bundle.putSerializable(RecordActivity.Repayment, ((RecordActivity) activity).repayment);
        }
        if (((RecordActivity) activity).account != null) {
            bundle.putSerializable(RecordActivity.Account, ((RecordActivity) activity).account);
        }
        if (((RecordActivity) activity).debt != null) {
            bundle.putSerializable(RecordActivity.Debt, ((RecordActivity) activity).debt);
        }
        if (((RecordActivity) activity).recordTime != null) {
            bundle.putSerializable(RecordActivity.RecordTime, ((RecordActivity) activity).recordTime);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The page count follows the title array, giving three pages that match the tabs.
        return RecordActivity.titles.length;
    }

}
