/*
 * Shows the current book's wishes, each with a current value taken from a local account or from
 * the book's asset totals. Loading is a chain: onInit calls getSumAmount, its result triggers
 * getAccounts, and that result triggers getWishList. As a result, totals and accounts are already
 * in fields when the network list is matched against them. Users with role 3 or above get an add
 * button and a long-press delete menu. Adding opens WishEditActivity, and an OK result for request
 * 1502 reloads the list; deleting reloads after the server confirms. The activity is handed to
 * RecScrollListener as its FABStateListener, which hides and shows the add button on scroll.
 */
package com.lanrimex.hab.ui.wish;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.databinding.ActivityWishBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ResWish;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.wish.edit.WishEditActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.FABStateListener;
import com.lanrimex.hab.utils.RecScrollListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.diff.WishDiffCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName WishActivity
 * <p>
 * Description: 心愿列表
 **/
public class WishActivity extends BaseActivity implements FABStateListener {

    private RecyclerView mRecyclerView;
    private ActivityWishBinding mBinding;
    private WishViewModel mViewModel;

    /**
     * The list last received, replaced as a whole on each successful load.
     */
    private List<ResWish> data;
    private WishAdapter adapter;
    /**
     * Read once in onInit; it gates both the add button and the long-press menu.
     */
    private int role;

    private List<AccountEntry> accounts;
    /**
     * These three totals are filled by getSumAmount and read by getWishList for wishes that target
     * a total.
     */
    private BigDecimal totalAssets;     // 总资产
    private BigDecimal totalLiability;  // 总负债
    private BigDecimal netAssets;       // 净资产

    /**
     * The handles are kept so a new subscription replaces the previous one instead of piling up in
     * mDisposable.
     */
    Disposable getAccountsAction;
    Disposable sumAmountAction;

    /**
     * Shows a loading dialog and asks the server to delete the wish from the current book. The
     * dialog is dismissed on both the success and failure paths, so it does not stay open after
     * the request ends.
     */
    private void deleteWish(ResWish data) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("\u5f53\u524d\u7f51\u7edc\u4e0d\u901a\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc~");
            return;
        }

        showLoadingDialog("\u6b63\u5728\u5220\u9664...");
        mDisposable.add(NetWorkManager.getRequest().deleteWish(
                App.getINSTANCE().getBookId(),
                data.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(iResponse -> {
                    // The list is fetched again rather than dropping the row locally, so it
                    // matches the server.
                    getWishList();
                    dismissLoadingDialog();
                }, throwable -> {
                    dismissLoadingDialog();
                    Tips.show(throwable.getMessage());
                }));
    }

    private void getAccounts() {
        // CompositeDisposable.remove also disposes the old subscription. Because this method runs
        // again each time the sum stream emits, this keeps only one accounts subscription live.
        if (getAccountsAction != null) {
            mDisposable.remove(getAccountsAction);
        }
        // The account Flowable can emit more than once. Each emission replaces accounts and
        // refetches the wish list, so account changes refresh the wishes' current values.
        mDisposable.add(getAccountsAction = mViewModel.getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountEntries -> {
                            accounts = accountEntries;
                            getWishList();
                        },
                        throwable -> {
                            Tips.show("\u83b7\u53d6\u8d26\u6237\u5217\u8868\u5931\u8d25");
                            Log.e("Constraints", "\u83b7\u53d6\u8d26\u6237\u5217\u8868\u5931\u8d25", throwable);
                        }));
    }

    /**
     * Splits the per-type summed amounts into assets and liability, then derives net assets from
     * them.
     */
    private void getSumAmount() {
        if (sumAmountAction != null) {
            mDisposable.remove(sumAmountAction);
        }
        mDisposable.add(sumAmountAction = mViewModel.getSumAmount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sumAmountEntries -> {
                    // Starting both totals from zero means a null or empty result gives zero
                    // totals rather than null ones.
                    BigDecimal tempAssets = new BigDecimal(0);
                    BigDecimal tempLiability = new BigDecimal(0);
                    if (sumAmountEntries != null && sumAmountEntries.size() > 0) {
                        for (AccountSumAmountEntry entry : sumAmountEntries) {
                            int type = entry.type;
                            // Account types other than the six listed add to neither total.
                            if (
                                    type == AccountEntry.TYPE_CASH ||
                                            type == AccountEntry.TYPE_FINANCIAL ||
                                            type == AccountEntry.TYPE_RECHARGE ||
                                            type == AccountEntry.TYPE_LEND) {
                                // Example: a cash sum of 500 and a lend sum of 100 give assets of
                                // 600. A credit sum of 200 then gives liability of 200 and, below,
                                // net assets of 800.
                                tempAssets = tempAssets.add(entry.sumAmount);
                            } else if (
                                    type == AccountEntry.TYPE_CREDIT ||
                                            type == AccountEntry.TYPE_BORROW) {
                                tempLiability = tempLiability.add(entry.sumAmount);
                            }
                        }
                    }
                    totalAssets = tempAssets;
                    totalLiability = tempLiability;
                    // Net assets is the plain sum of the two totals, so how liabilities affect it
                    // depends on the sign their stored sums carry.
                    netAssets = tempAssets.add(tempLiability);

                    // Accounts load only after the totals are set, and the wish list only after
                    // the accounts, so getWishList finds both ready.
                    getAccounts();
                }, throwable -> {
                    Tips.show("\u603b\u989d\u83b7\u53d6\u5931\u8d25");
                    Log.e("Constraints", "\u603b\u989d\u83b7\u53d6\u5931\u8d25", throwable);
                }));
    }

    /**
     * Expects accounts to be loaded before any wish with target_type 0 arrives. This holds because
     * the first call comes from getAccounts and later calls are reloads.
     */
    private void getWishList() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("\u5f53\u524d\u7f51\u7edc\u4e0d\u901a\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc~");
            return;
        }

        // A loading placeholder, replaced by rows or by the empty layout once the response
        // arrives.
        adapter.setEmptyView(R.layout.layout_loading);
        Disposable disposable = NetWorkManager.getRequest().getWishes(App.getINSTANCE().getBookId())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(wishes -> {
                    if (wishes.size() > 0) {
                        data = wishes;
                        // Fills in current for each wish according to target_type. Any other type
                        // keeps the value the server sent.
                        for (int i = 0; i < data.size(); i++) {
                            switch (data.get(i).target_type) {
                                case 0: // 账户
                                    // A linear search in which the first account whose id equals
                                    // account_id supplies both account and current. If no account
                                    // matches, both fields stay as received.
                                    for (int j = 0; j < accounts.size(); j++) {
                                        if (data.get(i).account_id == accounts.get(j).id) {
                                            data.get(i).account = accounts.get(j);
                                            data.get(i).current = accounts.get(j).amount;
                                            break;
                                        }
                                    }
                                    break;
                                case 3: // 总负债
                                    data.get(i).current = totalLiability;
                                    break;
                                case 2: // 净资产
                                    data.get(i).current = netAssets;
                                    break;
                                case 1: // 总资产
                                    data.get(i).current = totalAssets;
                                    break;
                                default:
                                    break;
                            }
                        }
                        adapter.setNewData(data);
                    } else {
                        // An empty result clears the old rows before showing the empty layout, so
                        // the last deleted wish does not linger.
                        data = new ArrayList<>();
                        adapter.setNewData(data);
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                }, throwable -> Tips.show(throwable.getMessage()));

        mDisposable.add(disposable);
    }

    private void initAdapter() {
        mRecyclerView = mBinding.rv;
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
        mRecyclerView.addOnScrollListener(new RecScrollListener(this));

        adapter = new WishAdapter();
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // WishDiffCallback is given to the adapter to compare old and new wish items.
        adapter.setDiffCallback(new WishDiffCallback());
        // The lambda parameter adapter shadows the field, which is why the dialog uses
        // this.adapter. For role below 3 nothing opens.
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (role < 3) return false;
            PopupMenu popup = new PopupMenu(this, view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_wish, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.delete:
                        AlertDialog dialog = new AlertDialog.Builder(WishActivity.this)
                                .setTitle("\u63d0\u793a")
                                .setMessage("\u786e\u5b9a\u8981\u5220\u9664\u8be5\u5fc3\u613f\u5417?")
                                .setPositiveButton("\u786e\u5b9a", (di, which) -> deleteWish(this.adapter.getItem(position)))
                                .setNegativeButton("\u53d6\u6d88", (di, which) -> {
                                })
                                .create();
                        dialog.show();
                        // AlertDialog returns its buttons only once shown, so the delete button is
                        // recoloured after show().
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(Color.RED);
                        break;
                    default:
                }
                return false;
            });
            popup.show();
            return false;
        });

        mRecyclerView.setAdapter(adapter);
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    private void initFabAddBtn() {
        // Below role 3 the button is removed from layout entirely and gets no listener.
        if (role < 3) {
            mBinding.fabAdd.setVisibility(View.GONE);
            return;
        }

        // 设置悬浮按钮的位置
        UIUtils.setAddButtonPosition(this, mBinding.fabAdd);

        mBinding.fabAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.typeIncome)));
        mBinding.fabAdd.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Non-VIP users see the VIP dialog instead of the editor.
                if (!App.getINSTANCE().isVip()) {
                    Dialog.showNeedVipDialog(WishActivity.this);
                    return;
                }
                Intent intent = new Intent(WishActivity.this, WishEditActivity.class);
                // Request code 1502 must match the case in onActivityResult for the list to
                // reload.
                startActivityForResult(intent, 1502);
            }
        });
    }

    /**
     * 新增或修改回传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or other results leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1502:
                    getWishList();
                    break;
                default:
            }
        }
    }

    /**
     * 监听滚动隐藏 fab
     */
    @Override
    public void onFABHide() {
        // Moves the button down by its height plus its bottom margin so it fully clears the bottom
        // edge. For example, 56 px high with a 16 px margin moves it 72 px.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.fabAdd.getLayoutParams();
        int fabBottomMargin = layoutParams.bottomMargin;
        mBinding.fabAdd.animate().translationY(mBinding.fabAdd.getHeight() + fabBottomMargin)
                .setInterpolator(new AccelerateInterpolator(3f));
    }

    /**
     * 监听滚动显示 fab
     */
    @Override
    public void onFABShow() {
        // Translation 0 returns the button to its layout position, slowing as it arrives.
        mBinding.fabAdd.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3f));
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = getDataBinding();
        // The ViewModel reads the local database through LocalAppDataSource.
        mViewModel = new WishViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        // role must be set before initFabAddBtn and initAdapter, since both check it.
        role = App.getINSTANCE().getRole();

        initBackBtn();
        initFabAddBtn();
        initAdapter();

        // Starts the totals, accounts and wish list loading chain.
        getSumAmount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish;
    }
}
