/*
 * Shows a bottom sheet with a four-column grid of classifications loaded from the local database.
 * Tapping one marks it, passes it to the host activity and closes the sheet. onCreateDialog
 * inflates and binds the layout, builds the view model and starts the load. onStart then attaches
 * the adapter and expands the sheet, so it relies on onCreateDialog having set the binding and
 * behavior. Results replace the adapter data on the main thread, and the subscription is cleared
 * in onDestroy. The host activity must implement the listener, which onAttach enforces.
 */
package com.lanrimex.hab.ui.classification.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.DialogBudgetClassificationSelectBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.classification.ClassificationViewModel;
import com.lanrimex.hab.utils.Tips;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class BudgetClassificationSelectFragment extends BottomSheetDialogFragment {

    public static final String TAG = BudgetClassificationSelectFragment.class.getSimpleName();

    /**
     * Behavior of the sheet's container, taken in onCreateDialog and used in onStart to open the
     * sheet fully expanded.
     */
    private BottomSheetBehavior mBehavior;

    private DialogBudgetClassificationSelectBinding mBinding;

    public interface BudgetClassificationSelectListener {
        /***
         * 子类实现这个接口处理确认的点击事件
         */
        void onSelected(ClassificationEntry entry);
    }

    /**
     * Holds the load subscription so that onDestroy can drop it and no result is delivered to a
     * destroyed fragment.
     */
    protected final io.reactivex.disposables.CompositeDisposable mDisposable = new io.reactivex.disposables.CompositeDisposable();

    private ClassificationViewModel mViewModel;

    private List<ClassificationEntry> data;
    private ChildClassificationAdapter adapter = new ChildClassificationAdapter();

    public BudgetClassificationSelectListener listener;

    private void getParentClassifications() {
        // The query runs on the io scheduler and the result is observed on the main thread, where
        // the adapter may be changed. A failure shows a tip and is logged rather than thrown.
        mDisposable.add(
                mViewModel.getAllParentClassifications(0)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((list) -> {
                            this.data = list;
                            adapter.setNewData(list);
                        }, (e) -> {
                            Tips.show("获取分类数据失败");
                            Log.e(TAG, "获取分类数据失败", e);
                        }
                        )
        );
    }

    private void setAdapter() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBinding.rv.setAdapter(adapter);
        // Fires only for the view with id classification, which the adapter's no-argument
        // constructor registers. The order matters: the item is marked, the grid is redrawn, the
        // marked entry is read back, then the listener is told and the sheet is dismissed.
        adapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            this.adapter.clickItem(position);
            this.adapter.notifyDataSetChanged();
            ClassificationEntry currentClassificationEntry = this.adapter.getCurrentItem();
            if (listener != null) {
                listener.onSelected(currentClassificationEntry);
            }
            dismiss();
        });
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails here with a message that names the
            // activity.
            listener = (BudgetClassificationSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must new BudgetClassificationSelectListener");
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_budget_classification_select, null);
        dialog.setContentView(view);
        // The inflated view only gets a parent after setContentView, so this lookup must follow
        // it.
        mBehavior = BottomSheetBehavior.from(((View) view.getParent()));

        mBinding = DataBindingUtil.bind(view);

        // A new view model and data source are built each time the dialog is created.
        mViewModel = new ClassificationViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        getParentClassifications();
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the layout manager and click listener are set again each time
        // the sheet returns to the foreground.
        setAdapter();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this fragment from the manager before showing it again. Any exception from
            // either step is printed, not rethrown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
