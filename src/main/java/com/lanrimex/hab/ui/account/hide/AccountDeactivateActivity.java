/*
 * Lists hidden accounts in sections by account type, opens the detail screen on a tap, and lets a
 * long press re-enable an account. onInit sets up the recycler view first, then the adapter, then
 * starts the load, so the adapter exists before the load callback calls setNewData. When logged
 * in, re-enabling updates the server first and only then the local record; otherwise only the
 * local record changes. Each subscription is kept in its own field and in the shared mDisposable,
 * and a new one replaces the earlier one there.
 */
package com.lanrimex.hab.ui.account.hide;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.databinding.ActivityAccountHideBinding;
import com.lanrimex.hab.databinding.LayoutMessageFooterBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqAccount;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.account.AccountViewModel;
import com.lanrimex.hab.ui.account.detail.AccountDetailActivity;
import com.lanrimex.hab.ui.account.dialog.AccountSelectAdapter;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountDeactivateActivity extends BaseActivity {

    public static final String TAG = AccountDeactivateActivity.class.getSimpleName();
    /**
     * Shared by the adapter callbacks: click positions index straight into this list, so it has to
     * match the rows the adapter shows.
     */
    private List<SectionEntry> mData = new ArrayList<>();
    private AccountSelectAdapter adapter;
    private ActivityAccountHideBinding mBinding;
    private AccountViewModel mViewModel;
    private RecyclerView mRecyclerView;
    /**
     * Minimum gap in milliseconds between two accepted taps on a row.
     */
    private static final long TIME_INTERVAL = 500;
    private long mLastClickTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_hide;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityAccountHideBinding) getDataBinding();
        mViewModel = new AccountViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);
        initRecycleView();
        initAdapter();
        getHideAccounts();
        initBackBtn();
    }

    // Groups accounts by type (0..3) into header/item sections, summing each section's amount
    @SuppressWarnings("ConstantConditions")
    private List<SectionEntry> convertAccounts(List<AccountEntry> list) {
        List<SectionEntry> result = new ArrayList<>();
        Map<Integer, List<AccountEntry>> sections = new HashMap<>();
        sections.put(0, new ArrayList<>());
        sections.put(1, new ArrayList<>());
        sections.put(2, new ArrayList<>());
        sections.put(3, new ArrayList<>());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type <= 3) {
                sections.get(list.get(i).type).add(list.get(i));
            }
        }
        for (Map.Entry<Integer, List<AccountEntry>> entry : sections.entrySet()) {
            if (entry.getValue().size() > 0) {
                // The header holds this sum object and is added before its items. The loop below
                // builds the total on the same object, so the header ends up with the full sum.
                AccountSumAmountEntry accountSumAmount = new AccountSumAmountEntry(entry.getKey(), getTypeStr(entry.getKey()), new BigDecimal(0));
                result.add(new SectionEntry(true, accountSumAmount));
                for (int i = 0; i < entry.getValue().size(); i++) {
                    accountSumAmount.sumAmount = accountSumAmount.sumAmount.add(entry.getValue().get(i).amount);
                    result.add(new SectionEntry(false, entry.getValue().get(i)));
                }
            }
        }
        return result;
    }

    /**
     * Sets isHide to false on the entry object the row shows and then saves it through the view
     * model. A failure shows a tip and logs, but the in-memory flag stays cleared.
     */
    private void enableLocalAccount(AccountEntry data) {
        data.isHide = false;
        if (this.enableLocalAccountAction != null) {
            // Drops the previous update subscription from mDisposable before the new one is
            // tracked.
            mDisposable.remove(enableLocalAccountAction);
        }
        this.enableLocalAccountAction = mViewModel.updateAccounts(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, e -> {
                    Tips.show("显示账户失败");
                    Log.e(TAG, "显示账户失败", e);
                });
        mDisposable.add(this.enableLocalAccountAction);
    }

    Disposable enableLocalAccountAction;

    /**
     * Sends a full copy of the account's fields to the server with is_hide set to false. Only
     * after the server succeeds does it call enableLocalAccount, so the local record changes only
     * once the server has accepted it.
     */
    private void enableServerAccount(AccountEntry data) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        ReqAccount reqAccount = new ReqAccount(data.name, data.icon, data.type, data.amount, data.isTotalAssets, data.remark,
                data.cardNumber, data.credits, data.billingDay, data.repaymentDay, data.ranking, data.borrowAt, data.returnAt);
        reqAccount.is_hide = false;
        // Unlike the other two actions, the previous server subscription is removed only once it
        // is already disposed.
        if (this.enableServerAccountAction != null && enableServerAccountAction.isDisposed()) {
            mDisposable.remove(enableServerAccountAction);
        }
        this.enableServerAccountAction = NetWorkManager.getRequest()
                .updateAccount(App.getINSTANCE().getBookId(), data.id, reqAccount)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> enableLocalAccount(data), e -> Tips.show("显示账户失败"));
        mDisposable.add(this.enableServerAccountAction);
    }

    Disposable enableServerAccountAction;

    /**
     * A non-empty result is turned into header and account rows. An empty one clears the adapter
     * and shows the empty layout.
     */
    private void getHideAccounts() {
        if (this.getHideAccountsAction != null) {
            mDisposable.remove(getHideAccountsAction);
        }
        this.getHideAccountsAction = mViewModel.getHideAccountsWithoutDebts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list.size() > 0) {
                        mData = convertAccounts(list);
                        adapter.setNewData(mData);
                    } else {
                        adapter.setNewData(null);
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                }, e -> {
                    Tips.show("获取账户列表失败");
                    Log.e(TAG, "获取账户列表失败", e);
                });
        mDisposable.add(this.getHideAccountsAction);
    }

    Disposable getHideAccountsAction;

    /**
     * Maps an account type to its label by index in the type string array. Any type outside the
     * array's bounds gives an empty string.
     */
    private String getTypeStr(int type) {
        String[] arr = getResources().getStringArray(R.array.account_type_array);
        String str = "";
        if (type >= 0 && type < arr.length) {
            str = arr[type];
        }
        return str;
    }

    private void initAdapter() {
        // The adapter starts with the still-empty mData. getHideAccounts later replaces it through
        // setNewData.
        adapter = new AccountSelectAdapter(R.layout.item_account_select_content, R.layout.item_account_select_header, mData);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // ignore repeated clicks within TIME_INTERVAL
            long currentTime = System.currentTimeMillis();
            if (currentTime - mLastClickTime > TIME_INTERVAL) {
                // The click time is recorded before the header check, so a tap on a header also
                // starts the debounce window.
                mLastClickTime = currentTime;
                if (mData.get(position).isHeader()) {
                    return;
                }
                Intent intent = new Intent(AccountDeactivateActivity.this, AccountDetailActivity.class);
                // Non-header rows are built from AccountEntry objects in convertAccounts, which
                // makes this cast hold.
                AccountEntry entry = (AccountEntry) mData.get(position).getObject();
                intent.putExtra(AccountDetailActivity.TAG, entry);
                startActivity(intent);
            }
        });
        // Returning false for headers leaves the long press unconsumed. Returning true for account
        // rows marks it handled once the menu is shown.
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (mData.get(position).isHeader()) {
                return false;
            }
            AccountEntry accountEntry = (AccountEntry) mData.get(position).getObject();
            PopupMenu popup = new PopupMenu(AccountDeactivateActivity.this, view);
            popup.getMenuInflater()
                    .inflate(R.menu.menu_account_deactivate, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.enable) {
                    // Login state picks the path: server then local when logged in, local only
                    // otherwise.
                    if (App.getINSTANCE().isLogin()) {
                        enableServerAccount(accountEntry);
                    } else {
                        enableLocalAccount(accountEntry);
                    }
                }
                return false;
            });
            popup.show();
            return true;
        });
        // The footer is added before the adapter is attached, and the empty view is set last.
        initFooter();
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(view -> finish());
    }

    private void initFooter() {
        // Inflated against rvList for layout params but not attached. The adapter adds it as a
        // footer.
        LayoutMessageFooterBinding footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_message_footer, mBinding.rvList, false);
        footerBinding.message.setText("长按可在弹出菜单启用账户");
        adapter.addFooterView(footerBinding.getRoot());
    }

    private void initRecycleView() {
        mRecyclerView = mBinding.rvList;
        // A span count of 1 makes the grid a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
    }
}
