/*
 * Bottom sheet that moves one classification, the target read from the arguments under TAG, under
 * a different parent. It loads the parent classifications of the target's type from the local
 * database, drops one entry matching the target's parent or the target itself, and shows the rest
 * in a four-column grid. A tap stores the choice in current. Save writes its id into
 * target.parentId. A logged-in user's change goes to the server first and is written locally only
 * after that succeeds; otherwise it is written locally at once, and the sheet closes when the
 * local write completes.
 */
package com.lanrimex.hab.ui.classification.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.DialogParentClassificationSelectBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqClassification;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.classification.ClassificationViewModel;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 父分类选择
 */
public class ParentClassificationSelectFragment extends BottomSheetDialogFragment {

    public static final int PARENT_CLASSIFICATION_DIALOG_REQUEST_CODE = 10;
    public static final String TAG = ParentClassificationSelectFragment.class.getSimpleName();
    protected final CompositeDisposable mDisposable = new CompositeDisposable();
    private BottomSheetBehavior mBehavior;
    private DialogParentClassificationSelectBinding mBinding;
    private ChildClassificationAdapter adapter = new ChildClassificationAdapter();
    private ClassificationViewModel mViewModel;
    private List<ClassificationEntry> data;
    // 当前选中
    private ClassificationEntry current;
    // 待修改
    private ClassificationEntry target;


    private void getParentClassifications() {
        mDisposable.add(mViewModel
                .getAllParentClassifications(target.type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Removes only the first entry whose id equals either the target's parent or
                    // the target, then breaks at once; continuing a for-each loop after remove
                    // would throw ConcurrentModificationException.
                    for (ClassificationEntry classification : data) {
                        if (classification.id == target.parentId
                                || classification.id == target.id) {
                            data.remove(classification);
                            break;
                        }
                    }
                    this.data = data;
                    adapter.setNewData(data);
                }, error -> {
                    Tips.show("获取分类数据失败");
                    Log.e(TAG, "获取分类数据失败", error);
                }));
    }


    /**
     * Saves the whole entry through the view model on the io scheduler and dismisses on the main
     * thread when it completes; on failure the sheet stays open with a tip and a log line.
     */
    private void setLocalParentId(ClassificationEntry classification) {
        mDisposable.add(mViewModel.updateClassification(classification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dismiss,
                        error -> {
                            Tips.show("操作失败");
                            Log.e(TAG, "操作失败", error);
                        }));
    }

    private void setServeParentId(ClassificationEntry classification) {
        // Without a connection nothing is sent or written locally, so the new parentId exists only
        // on the in-memory target.
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        // Sends every field of the entry for the current book, converting isDisplay to a boolean
        // (1 is true, anything else false); the local copy is updated only once the response
        // passes ResponseTransformer, and any error's message is shown as a tip.
        Disposable disposable = NetWorkManager.getRequest()
                .updateClassification(
                        App.getINSTANCE().getBookId(),
                        classification.id,
                        new ReqClassification(
                                classification.parentId,
                                classification.name,
                                classification.icon,
                                classification.systemTag,
                                classification.type,
                                classification.ranking,
                                classification.isDisplay == 1)
                )
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        response -> setLocalParentId(classification),
                        throwable -> Tips.show(throwable.getMessage())
                );
        mDisposable.add(disposable);
    }


    private void initSave() {
        mBinding.save.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Nothing happens until a grid item has been tapped.
                if (current == null) {
                    return;
                }
                // The target is changed in place before either write, so after a failed write the
                // in-memory entry still carries the new parent id.
                target.parentId = current.id;

                if (App.getINSTANCE().isLogin()) {
                    setServeParentId(target);
                } else {
                    setLocalParentId(target);
                }
            }
        });
    }

    public static ParentClassificationSelectFragment newInstance(Fragment targetFragment, int requestCode) {
        ParentClassificationSelectFragment fragment = new ParentClassificationSelectFragment();
        fragment.setTargetFragment(targetFragment, requestCode);
        return fragment;
    }

    private void setAdapter() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBinding.rv.setAdapter(adapter);
        // Remembers the tapped entry and binds it so the layout can show the choice; nothing is
        // saved until the save button is pressed.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.adapter.clickItem(position);
            this.adapter.notifyDataSetChanged();
            current = this.adapter.getCurrentItem();
            mBinding.setCurrent(current);
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_parent_classification_select, null);
        dialog.setContentView(contentView);
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mBinding = DataBindingUtil.bind(contentView);
        mViewModel = new ClassificationViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        // 设置待修改
        target = (ClassificationEntry) getArguments().getSerializable(TAG);
        // Must run after target is read, since the query uses target.type and the filter compares
        // target.id and target.parentId.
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
        // Runs on every start, so the adapter and save listeners are set again each time the sheet
        // becomes visible.
        mBinding.setTarget(target);
        setAdapter();
        initSave();
        // 展开
        mBehavior.setState(3);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Queues removal of this same instance before show adds it, so a reused instance is
            // not added twice; any exception from either step is printed and swallowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
