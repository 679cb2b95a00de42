/*
 * Shows one classification in a bottom sheet with its child classifications in a four-column grid,
 * and lets users with a high enough role delete, edit, enable or disable, move, reorder or
 * re-parent the parent and its children. Each change takes one of two paths, chosen by App's login
 * flag. When logged in, it checks connectivity, calls the server, and only on success repeats the
 * change in the local database through ClassificationViewModel. When logged out, it goes straight
 * to the local database. onCreateDialog builds the view, behavior and view model that onStart then
 * uses to wire listeners and load children, and every subscription is tracked in mDisposable.
 */
package com.lanrimex.hab.ui.classification.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.DialogChildClassificationBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqClassification;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.classification.ClassificationViewModel;
import com.lanrimex.hab.ui.classification.edit.ClassificationEditActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemDragListener;

/**
 * Callers must supply an arguments Bundle holding the parent ClassificationEntry under TAG.
 */
public class ChildClassificationFragment extends BottomSheetDialogFragment {
    /**
     * Serves as the argument key in onCreateDialog and as the log tag.
     */
    public static final String TAG = ChildClassificationFragment.class.getSimpleName();

    /**
     * Every subscription made here is collected in this container, which is passed to clear() in
     * onDestroy.
     */
    protected final CompositeDisposable mDisposable = new CompositeDisposable();

    private DialogChildClassificationBinding mBinding;
    /**
     * Taken from the sheet container in onCreateDialog and used to change the sheet's state after
     * each action.
     */
    private BottomSheetBehavior mBehavior;
    private ChildClassificationAdapter adapter = new ChildClassificationAdapter();
    private ClassificationViewModel mViewModel;
    /**
     * The parent classification read from the arguments; its id selects the children to load.
     */
    private ClassificationEntry data;
    /**
     * Holds the loaded children, plus the trailing add entry for roles of 3 or more.
     */
    private List<ClassificationEntry> subData;
    /**
     * Read once per dialog creation and compared against 3 to gate editing, item taps and server
     * sorting.
     */
    private int role;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment's super.onCreateDialog returns a
        // BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_child_classification, null);
        dialog.setContentView(view);
        // The view's parent is the sheet container only after setContentView, so this must follow
        // the previous line.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBinding = DataBindingUtil.bind(view);
        mViewModel = new ClassificationViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        role = App.getINSTANCE().getRole();
        // Throws if the fragment was shown without arguments, since getArguments() is then null.
        data = (ClassificationEntry) getArguments().getSerializable(TAG);

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes pending database and network calls so that their callbacks do not run after the
        // fragment is destroyed.
        mDisposable.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs on each start of the dialog, so the binding, listeners and child list are
        // reapplied every time.
        mBinding.setData(data);
        setAdapter();
        getSubClassifications();
        // BottomSheetBehavior states are passed as raw ints: 3 here on start, and 5 in the click
        // handlers before they leave the sheet.
        mBehavior.setState(3);
        initDelete();
        initUpdate();
        initIsDisplay();
        initMove();
        // Roles below 3 lose the option bar; the same threshold blocks item taps in setAdapter and
        // server sorting in onItemDragEnd.
        if (role < 3) {
            mBinding.options.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化删除
     */
    private void initDelete() {
        mBinding.delete.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The sheet changes state first, and the confirmation dialog appears 300 ms later
                // from the Handler below.
                mBehavior.setState(5);
                AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                        .setTitle("提示")
                        .setMessage("确定要删除该分类吗？\n这将同时删除该分类下所有子分类及关联账单，请谨慎操作!!!")
                        .setPositiveButton("确定", (dialog1, which) -> {
                            // The local or server path is chosen when the user confirms, not when
                            // the sheet opened.
                            if (App.getINSTANCE().isLogin()) deleteServerClassification(data);
                            else deleteLocalClassification(data);
                        })
                        .setNegativeButton("取消", (dialog12, which) -> {
                        })
                        .create();
                new Handler().postDelayed(() -> {
                    dialog.show();
                    // AlertDialog.getButton returns the button only after show(), so the colour is
                    // set inside the same runnable, right after show.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                }, 300);

            }
        });

    }

    /**
     * Keeps one handle per path so that a new request can cancel the previous one of the same
     * kind.
     */
    private Disposable deleteLocalClassificationAction,deleteServerClassificationAction;

    private void deleteLocalClassification(ClassificationEntry data) {
        // CompositeDisposable.remove also disposes, so a still-running earlier local delete is
        // cancelled before a new one starts.
        if (deleteLocalClassificationAction != null) mDisposable.remove(deleteLocalClassificationAction);
        deleteLocalClassificationAction = mViewModel.deleteClassification(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Only a top-level entry (parentId 0) changes the sheet's state on success;
                    // deleting a child leaves the sheet as it is.
                    if (data.parentId == 0) mBehavior.setState(5);
                }, e -> {
                    Tips.show("删除分类失败");
                    Log.e(TAG, "删除分类失败", e);
                });
        mDisposable.add(deleteLocalClassificationAction);
    }

    private void deleteServerClassification(ClassificationEntry data) {
        // When offline, only a toast is shown and no request is sent.
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        if (deleteServerClassificationAction != null) mDisposable.remove(deleteServerClassificationAction);
        deleteServerClassificationAction = NetWorkManager.getRequest().deleteClassification(App.getINSTANCE().getBookId(), data.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> {
                    // The local delete runs only after the server succeeds; on failure, local data
                    // is left untouched.
                    deleteLocalClassification(data);
                }, e -> {
                    Tips.show(e.getMessage());
                });
        mDisposable.add(deleteServerClassificationAction);
    }

    /**
     * 初始化更新
     */
    private void initUpdate() {
        mBinding.update.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The parent entry is passed on its own, without the "parent" extra that the child
                // edits in setAdapter add.
                Intent intent = new Intent(getActivity(), ClassificationEditActivity.class);
                intent.putExtra(ClassificationEditActivity.TAG, data);
                startActivity(intent);
                mBehavior.setState(5);
            }
        });
    }

    /**
     * 初始化启停
     */
    private void initIsDisplay() {
        mBinding.isDisplay.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                mBehavior.setState(5);
                setIsDisplay(data);
            }
        });
    }

    /**
     * 初始化移动
     */
    private void initMove() {
        mBinding.move.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Unlike the other actions, which only change the sheet's state, this dismisses
                // the whole sheet once the picker is opened.
                openParentSelectFragment(data);
                dismiss();
            }
        });
    }


    private void setAdapter() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBinding.rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Roles below 3 ignore taps; their option bar is also hidden in onStart.
            if (role < 3) return;
            // clickItem must run before getCurrentItem, which reads back the entry at this
            // position.
            ChildClassificationFragment.this.adapter.clickItem(i);

            ClassificationEntry current = ChildClassificationFragment.this.adapter.getCurrentItem();
            // id 0 marks the add entry built by getAddBtn, so a tap on it opens the editor for a
            // new child instead of the menu.
            if (current.id == 0) {
                // The new child inherits the parent's type, and the parent travels as the "parent"
                // extra.
                ClassificationEntry classification = new ClassificationEntry();
                classification.type = ChildClassificationFragment.this.data.type;
                Intent intent = new Intent(getActivity(), ClassificationEditActivity.class);
                intent.putExtra(ClassificationEditActivity.TAG, classification);
                intent.putExtra("parent", ChildClassificationFragment.this.data);
                startActivity(intent);
                return;
            }

            PopupMenu popupMenu = new PopupMenu(getActivity(), view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_child_classification, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.delete) {
                    // Unlike the parent delete, this confirmation shows at once because the
                    // sheet's state is not changed first.
                    new AlertDialog.Builder(requireActivity()).setTitle("提示").setMessage("确定要删除该子分类吗？\n这将同时删除该分类下所有关联账单，请谨慎操作!!!").setPositiveButton("确定", (dialog, which) -> {
                        if (App.getINSTANCE().isLogin()) deleteServerClassification(current);
                        else deleteLocalClassification(current);
                    }).setNegativeButton("取消", (dialog, which) -> {
                    }).create().show();
                } else {
                    if (item.getItemId() == R.id.update) {
                        Intent intent = new Intent(getActivity(), ClassificationEditActivity.class);
                        intent.putExtra(ClassificationEditActivity.TAG, current);
                        intent.putExtra("parent", ChildClassificationFragment.this.data);
                        startActivity(intent);
                    } else if (item.getItemId() == R.id.parent) {
                        // parentId is cleared before either update, so both the server request
                        // body and the local row carry 0, making the child top-level.
                        current.parentId = 0;
                        if (App.getINSTANCE().isLogin()) setServeParentId(current);
                        else setLocalParentId(current);
                    } else if (item.getItemId() == R.id.move) {
                        openParentSelectFragment(current);
                    }
                }
                return false;
            });

            // System-tagged entries (non-null, non-empty systemTag) lose every inflated item; only
            // the toggle added next remains, because clear runs before add.
            if (current.systemTag != null && !current.systemTag.equals("")) {
                popupMenu.getMenu().clear();
            }
            // With isDisplay 0 the label is the enable text; any other value shows the disable
            // text.
            popupMenu.getMenu().add(0, 1, 0, current.isDisplay == 0 ? "启用" : "停用")
                    .setOnMenuItemClickListener( item -> {
                        setIsDisplay(current);
                        return false;
                    });
            popupMenu.show();
        });
        // Dragging is enabled for every role; whether the new order is saved is decided in
        // onItemDragEnd.
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(listener);
        // For roles of 3 or more the add entry is always present, so this empty view only appears
        // for lower roles with no children.
        adapter.setEmptyView(R.layout.layout_empty);
    }

    private OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            final int myColor = getResources().getColor(R.color.color_board);
            // Change background color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Fades the dragged cell from white to the board colour over 300 ms; onItemDragEnd
                // runs the reverse.
                ValueAnimator va = ValueAnimator.ofArgb(Color.WHITE, myColor);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                    }
                });
                va.setDuration(300);
                va.start();
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // When logged in, only roles of 3 or more save the order to the server; when logged
            // out, the order is saved locally for any role.
            if (App.getINSTANCE().isLogin()) {
                if (role >= 3) sortServeClassifications();
            }else {
                sortLocalClassifications();
            }
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            final int myColor = getResources().getColor(R.color.color_board);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ValueAnimator va = ValueAnimator.ofArgb(myColor, Color.WHITE);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                    }
                });
                va.setDuration(300);
                va.start();
            }
        }
    };

    /**
     * 获取所有子类
     */
    private void getSubClassifications() {

        mDisposable.add(mViewModel.getAllSubClassifications(data.id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The count is taken before the add entry is appended: with 4 children, subNum
                    // is 4 while the grid shows 5 cells for roles of 3 or more.
                    mBinding.setSubNum(data.size());
                    // subData is the same list that receives the add entry, which is why
                    // realSubData filters by id.
                    this.subData = data;
                    if (role >= 3) data.add(getAddBtn());
                    adapter.setNewData(this.subData);
                }, e -> {
                    Tips.show("获取分类数据失败");
                    Log.e(TAG, "获取分类数据失败", e);
                }));

    }

    private ClassificationEntry getAddBtn() {
        ClassificationEntry classification = new ClassificationEntry();
        // Only parentId, icon and name are set, leaving id unassigned; setAdapter and realSubData
        // rely on id 0 to spot this entry.
        classification.parentId = data.id;
        classification.icon = "ic_ca_add";
        classification.name = "添加子类";
        return classification;
    }

    private void openParentSelectFragment(ClassificationEntry data) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // Reuses a picker already registered under its tag and creates one through
        // newInstance(this, 10) only if none is found.
        ParentClassificationSelectFragment parentClassificationSelectFragment = (ParentClassificationSelectFragment) fragmentManager.findFragmentByTag(ParentClassificationSelectFragment.TAG);
        if (parentClassificationSelectFragment == null)
            parentClassificationSelectFragment = ParentClassificationSelectFragment.newInstance(this, 10);
        Bundle bundle = new Bundle();
        // The entry to be moved is passed under the picker's TAG, replacing any earlier arguments.
        bundle.putSerializable(ParentClassificationSelectFragment.TAG, data);
        parentClassificationSelectFragment.setArguments(bundle);
        parentClassificationSelectFragment.show(fragmentManager, ParentClassificationSelectFragment.TAG);
    }

    private void setIsDisplay(ClassificationEntry data) {

        // Flips the value in place: 1 becomes 0, and any other value becomes 1.
        data.isDisplay = data.isDisplay == 1 ? 0 : 1;

        // The toggle happens before the request, so the server body and the local update both
        // carry the new value.
        if (App.getINSTANCE().isLogin()) setServeIsDisplay(data);
        else setLocalIsDisplay(data);

    }

    private void setServeIsDisplay(ClassificationEntry current) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        // Sends the whole entry, with isDisplay converted to a boolean (true only for 1).
        Disposable disposable = NetWorkManager.getRequest().updateClassification(App.getINSTANCE().getBookId(), current.id, new ReqClassification(current.parentId, current.name, current.icon, current.systemTag, current.type, current.ranking, current.isDisplay == 1))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(suc -> {
                    setLocalIsDisplay(current);
                }, e -> {
                    // On server failure the in-memory flag is flipped back, so the entry again
                    // matches the stored value.
                    current.isDisplay= current.isDisplay==1?0:1;
                    Tips.show(e.getMessage());
                });

        mDisposable.add(disposable);
    }

    private void setLocalIsDisplay(ClassificationEntry data) {

        mDisposable.add(mViewModel.updateClassification(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, e -> {
                    Tips.show("操作失败");
                    Log.e(TAG, "操作失败", e);
                    // A local failure also flips the flag back; after a server success this leaves
                    // memory at the pre-toggle value while the server keeps the new one.
                    data.isDisplay = data.isDisplay == 1 ? 0 : 1;
                }));

    }

    private void setServeParentId(ClassificationEntry current) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        // Same request shape as setServeIsDisplay; the caller has already set parentId to 0.
        Disposable disposable = NetWorkManager.getRequest().updateClassification(App.getINSTANCE().getBookId(), current.id, new ReqClassification(current.parentId, current.name, current.icon, current.systemTag, current.type, current.ranking, current.isDisplay == 1))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(suc -> {
                    // The local row is updated only after the server accepts the change.
                    setLocalParentId(current);
                }, e -> {
                    Tips.show(e.getMessage());
                });

        mDisposable.add(disposable);
    }

    private void setLocalParentId(ClassificationEntry data) {

        mDisposable.add(mViewModel.updateClassification(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, e -> {
                    Tips.show("操作失败");
                    Log.e(TAG, "操作失败", e);
                }));

    }

    private void sortLocalClassifications() {

        // realSubData drops the add entry, so only real children are re-ranked.
        mDisposable.add(mViewModel.sortClassifications(realSubData())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, e -> {
                    Tips.show("修改排序失败");
                    Log.e(TAG, "修改排序失败", e);
                }));

    }

    private void sortServeClassifications() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        // The ids are sent in the current order of subData: children with ids 5 and 9 followed by
        // the add entry give [5, 9].
        List<ClassificationEntry> list = realSubData();
        long[] data = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            data[i] = list.get(i).id;
        }

        Disposable disposable = NetWorkManager.getRequest().sortClassification(App.getINSTANCE().getBookId(), data)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(suc -> {
                    // On server success the same order is written locally; on failure only the
                    // error message is shown.
                    sortLocalClassifications();
                }, e -> {
                    Tips.show(e.getMessage());
                });

        mDisposable.add(disposable);
    }

    private List<ClassificationEntry> realSubData() {
        List<ClassificationEntry> list = new ArrayList<>();
        // Entries with id 0 (the add entry) are skipped; an empty subData yields an empty list.
        for (ClassificationEntry entry : subData) {
            if (entry.id != 0) list.add(entry);
        }
        return list;
    }
}
