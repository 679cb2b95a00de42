/*
 * Lists the account book's periodic tasks from the server and fills in each task's classification
 * from the local database. Users with a high enough role can add, edit or delete tasks. Loading
 * runs getPeriodicTaskList, then getClassifications, then a diffed adapter update, and the data
 * field carries the list between those steps. Adding and editing both start
 * PeriodicTaskEditActivity with request code 1101, and a RESULT_OK return reloads the list, as
 * does a successful delete. The floating add button slides out and back through the
 * FABStateListener callbacks.
 */
package com.lanrimex.hab.ui.periodictask;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.ActivityPeriodicTaskBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ResPeriodicTask;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.common.WebViewActivity;
import com.lanrimex.hab.ui.periodictask.edit.PeriodicTaskEditActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.FABStateListener;
import com.lanrimex.hab.utils.RecScrollListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.diff.PeriodicTaskDiffCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PeriodicTaskActivity extends BaseActivity implements FABStateListener {

    public final static String TAG = "PeriodicTaskActivity";

    private ActivityPeriodicTaskBinding mBinding;
    private PeriodicTaskViewModel mViewModel;

    private RecyclerView mRecyclerView;
    private PeriodicTaskAdapter adapter;
    private List<ResPeriodicTask> data;
    /**
     * The role is read once in onInit. Values below 3 block the editor, the long-press menu and
     * the add button.
     */
    private int role;


    @Override
    protected void onInit( @Nullable Bundle savedInstanceState) {
        mBinding = (ActivityPeriodicTaskBinding) getDataBinding();
        mViewModel = new PeriodicTaskViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        role = App.getINSTANCE().getRole();
        // Turning off fitsSystemWindows and padding the title box by the status bar height lets
        // the title draw under the status bar while its content stays below it.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);
        initBackBtn();
        initHelpBtn();
        initFabAddBtn();
        // initAdapter must run before getPeriodicTaskList, which uses the adapter immediately.
        initAdapter();
        getPeriodicTaskList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_periodic_task;
    }

    /**
     * With no network it only shows a tip and keeps the current list. Otherwise the loading layout
     * serves as the empty view while the request runs.
     */
    private void getPeriodicTaskList(){
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        adapter.setEmptyView(R.layout.layout_loading);
        Disposable disposable = NetWorkManager.getRequest().getPeriodicTask(App.getINSTANCE().getBookId())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    // A non-empty result is kept in the field and shown only after classifications
                    // are attached. An empty one replaces the list and swaps the loading view for
                    // the empty layout.
                    if(data.size() > 0){
                        this.data = data;
                        getClassifications();
                    }else{
                        this.data = new ArrayList<>();
                        adapter.setNewData(this.data);
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                }, e -> Tips.show(e.getMessage()));
        mDisposable.add(disposable);
    }

    Disposable getClassificationsAction;
    /**
     * Reads all classifications from the database on the io scheduler and handles them on the main
     * thread.
     */
    private void getClassifications() {
        mDisposable.add(getClassificationsAction = mViewModel.getAllClassifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // only the first emission is needed
                    mDisposable.remove(getClassificationsAction);
                    // Each task takes the first classification whose id equals its
                    // classification_id. A task with no match keeps its classification field
                    // unchanged. For example, 10 tasks and 30 classifications need at most 300
                    // comparisons.
                    for (ResPeriodicTask task : data) {
                        for (ClassificationEntry entry : list) {
                            if(entry.id == task.classification_id){
                                task.classification = entry;
                                break;
                            }
                        }
                    }
                    // The diff callback compares the new list with the one on screen, so only
                    // changed rows update and animate.
                    adapter.setDiffNewData(data);
                }, e -> {
                    dismissLoadingDialog();
                    Tips.show("获取分类失败");
                    Log.e(TAG, "获取分类失败", e);
                }));
    }

    /**
     * The parameter data shadows the field; only its id is sent, along with the book id.
     */
    private void deletePeriodicTask(ResPeriodicTask data) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        showLoadingDialog("正在删除...");
        mDisposable.add(NetWorkManager.getRequest().deletePeriodicTask(App.getINSTANCE().getBookId(), data.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(l -> {
                    // The reload starts asynchronously, so the loading dialog closes before the
                    // refreshed list arrives.
                    getPeriodicTaskList();
                    dismissLoadingDialog();
                }, e -> {
                    dismissLoadingDialog();
                    Tips.show(e.getMessage());
                }));
    }

    private void initAdapter() {
        mRecyclerView = mBinding.rv;
        // A one-column grid with zero gaps acts as a plain vertical list. The scroll listener
        // receives this activity as its FABStateListener.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
        mRecyclerView.addOnScrollListener(new RecScrollListener(this));
        adapter = new PeriodicTaskAdapter();
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setDiffCallback(new PeriodicTaskDiffCallback());
        // Clicks on a row's content view open the editor with the tapped task, but only for role 3
        // or higher.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (role < 3) {
                return;
            }
            Intent intent = new Intent(this, PeriodicTaskEditActivity.class);
            intent.putExtra(PeriodicTaskEditActivity.TAG, this.adapter.getItem(position));
            startActivityForResult(intent, 1101);
        });
        // Returning true reports the long press as handled once the menu is shown. For lower
        // roles, false leaves it unhandled.
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if(role < 3){
                return false;
            }
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_periodic_task, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                if(item.getItemId() == R.id.delete){
                    // Delete asks for confirmation first. The item is looked up by position only
                    // when the positive button is pressed.
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定要删除该记录吗?\n删除该条记录并不会清空已添加账单。")
                            .setPositiveButton("确定", (dialog, which) -> deletePeriodicTask(this.adapter.getItem(position)))
                            .setNegativeButton("取消", (dialog, which) -> {

                            })
                            .create();
                    alertDialog.show();
                    // The dialog's buttons exist only after show, so the red text color has to be
                    // set afterwards.
                    Button positiveBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    positiveBtn.setTextColor(Color.RED);
                }else if(item.getItemId() == R.id.update){
                    Intent intent = new Intent(this, PeriodicTaskEditActivity.class);
                    intent.putExtra(PeriodicTaskEditActivity.TAG, this.adapter.getItem(position));
                    startActivityForResult(intent, 1101);
                }
                return false;
            });
            popupMenu.show();
            return true;
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an editor result with RESULT_OK triggers a reload; a cancel keeps the current list.
        if( resultCode == RESULT_OK && requestCode == 1101){
            getPeriodicTaskList();
        }
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> {
            finish();
        });
    }

    private void initFabAddBtn() {
        // Lower roles never see the add button, so adding is not reachable for them.
        if (role < 3) {
            mBinding.fabAdd.setVisibility(View.GONE);
            return;
        }
        UIUtils.setAddButtonPosition(this, mBinding.fabAdd);
        mBinding.fabAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.typeTransfer)));
        mBinding.fabAdd.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Non-VIP users get the VIP dialog instead of the editor. No task is passed here,
                // unlike on the edit path.
                if(!App.getINSTANCE().isVip()){
                    Dialog.showNeedVipDialog(PeriodicTaskActivity.this);
                    return;
                }
                Intent intent = new Intent(PeriodicTaskActivity.this, PeriodicTaskEditActivity.class);
                startActivityForResult(intent, 1101);
            }
        });
    }

    private void initHelpBtn() {
        mBinding.help.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                startActivity(new Intent(PeriodicTaskActivity.this, WebViewActivity.class)
                        .putExtra("Url", "https://help.app.example/periodic_task.html")
                        .putExtra("Title", "帮助"));
            }
        });
    }

    @Override
    public void onFABHide() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.fabAdd.getLayoutParams();
        // Moves the button down by its height plus its bottom margin, e.g. 56 + 16 = 72 px, so it
        // ends fully past its resting place. onFABShow brings it back to translation 0.
        mBinding.fabAdd.animate().translationY(mBinding.fabAdd.getHeight() + layoutParams.bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3));
    }

    @Override
    public void onFABShow() {
        mBinding.fabAdd.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
    }
}
