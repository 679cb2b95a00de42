/*
 * Two-step picker: a bottom sheet of the parent classifications of one type, followed by
 * PeriodicTaskChildSelectFragment when the tapped parent has subclassifications. The type comes
 * from the arguments under TYPE and an optional preselected entry under TAG; the parents load from
 * the local database once onCreateDialog runs. A tap queries that parent's subclassifications. It
 * either opens the child sheet and forwards its choice together with the parent, or reports the
 * parent with a null child; in both cases this sheet dismisses. Results go to listener, taken from
 * the host activity in onAttach when it implements the interface.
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.DialogPeriodicTaskParentSelectBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.classification.ClassificationViewModel;
import com.lanrimex.hab.utils.Tips;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @desc: 父分类-子分类选择
 */
public class PeriodicTaskParentSelectFragment extends BottomSheetDialogFragment {


    public static final String TAG = PeriodicTaskParentSelectFragment.class.getSimpleName();
    public static final String TYPE = "type";
    protected final CompositeDisposable mDisposable = new CompositeDisposable();
    private BottomSheetBehavior mBehavior;
    private DialogPeriodicTaskParentSelectBinding mBinding;
    private ChildClassificationAdapter adapter = new ChildClassificationAdapter();
    private ClassificationViewModel mViewModel;
    private List<ClassificationEntry> data;
    /**
     * Entry to preselect once the list loads; stays null when the arguments carry none under TAG.
     */
    private ClassificationEntry curData;
    private int type;

    /**
     * Public so a caller can set it; onAttach replaces it when the host activity implements the
     * interface.
     */
    public PeriodicTaskParentSelectListener listener;

    public interface PeriodicTaskParentSelectListener {
        void onSelected(ClassificationEntry parent, ClassificationEntry child);
    }

    private void setAdapter() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBinding.rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.adapter.clickItem(position);
            this.adapter.notifyDataSetChanged();
            getChildClassifications(this.adapter.getCurrentItem());
        });
    }

    private void getChildClassifications(ClassificationEntry parentC) {
        mDisposable.add(mViewModel.getSubClassifications(parentC.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        child -> {
                            // An empty result means the parent has no subclassifications, so the
                            // selection ends here with a null child.
                            if (child.size() > 0) {
                                // Attaches the loaded subclassifications to the parent before it
                                // is put into the child sheet's arguments, since that sheet builds
                                // its grid from parent.child.
                                parentC.child = child;
                                // Uses the activity's fragment manager because this sheet
                                // dismisses right after; an existing child sheet found by tag is
                                // reused.
                                FragmentManager fm = requireActivity().getSupportFragmentManager();
                                PeriodicTaskChildSelectFragment dialog =
                                        (PeriodicTaskChildSelectFragment)
                                                fm.findFragmentByTag(PeriodicTaskChildSelectFragment.TAG);
                                if (dialog == null) {
                                    dialog = new PeriodicTaskChildSelectFragment();
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(PeriodicTaskChildSelectFragment.TAG, parentC);
                                dialog.setArguments(bundle);
                                // Reads this fragment's listener when the child is chosen, after
                                // this sheet has been dismissed. Example: parent 3 with children 4
                                // and 6 reports (3, 6) for a tap on 6 and (3, 3) for a tap on the
                                // parent cell at the front.
                                dialog.listener = new PeriodicTaskChildSelectFragment.PeriodicTaskChildSelectListener() {
                                    @Override
                                    public void onSelected(ClassificationEntry childClassification) {
                                        if (listener != null) {
                                            listener.onSelected(parentC, childClassification);
                                        }
                                    }
                                };
                                dialog.show(fm, PeriodicTaskChildSelectFragment.TAG);
                            } else {
                                if (listener != null) {
                                    listener.onSelected(parentC, null);
                                }
                            }
                            // Closes this sheet after every successful query, whether or not the
                            // child sheet opened; on error it stays open.
                            dismiss();
                        }
                        ,
                        error -> {
                            Tips.show("获取分类数据失败");
                            Log.e(TAG, "获取分类数据失败", error);
                        }
                ));
    }

    private void getParentClassifications() {
        mDisposable.add(mViewModel.getAllParentClassifications(this.type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(classification -> {
                    data = classification;
                    adapter.setNewData(classification);
                    // Preselection happens only after the list arrives, matching by id.
                    if (curData != null) {
                        adapter.setSelectById(curData.id);
                    }
                }, error -> {
                    Tips.show("获取分类数据失败");
                    Log.e(TAG, "获取分类数据失败", error);
                }));
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // A host activity that does not implement the interface is ignored, leaving listener
            // as it was.
            listener = (PeriodicTaskParentSelectListener) activity;
        } catch (ClassCastException e) {}
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_periodic_task_parent_select, null);
        dialog.setContentView(contentView);
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mBinding = DataBindingUtil.bind(contentView);
        // Arguments must be present, though the preselected entry under TAG is optional.
        if (getArguments().getSerializable(TAG) != null) {
            curData = (ClassificationEntry) getArguments().getSerializable(TAG);
        }
        // Falls back to 0 when TYPE is absent.
        this.type = getArguments().getInt(TYPE, 0);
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
        // Runs on every start, so the tap listener is rebound each time the sheet becomes visible.
        setAdapter();
        // 展开
        mBehavior.setState(3);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
