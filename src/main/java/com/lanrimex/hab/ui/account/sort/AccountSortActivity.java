/*
 * Shows the accounts of one selected type and lets the user reorder them by dragging, saving the
 * order when a drag ends. Tapping a type label changes Type, rebinds the handlers and reloads the
 * list. The data field is both the adapter's list and the source of the saved order. When logged
 * in, the order goes to the server first and is written locally on success; otherwise it is
 * written locally only.
 */
package com.lanrimex.hab.ui.account.sort;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.databinding.ActivityAccountSortBinding;
import com.lanrimex.hab.databinding.LayoutMessageFooterBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.account.AccountViewModel;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.listener.OnItemDragListener;

public class AccountSortActivity extends BaseActivity {

    public static final String TAG = AccountSortActivity.class.getSimpleName();
    private List<AccountEntry> data = new ArrayList<>();
    private ActivityAccountSortBinding mBinding;
    private AccountViewModel mViewModel;
    private RecyclerView mRecyclerView;
    private AccountSortAdapter adapter;
    /**
     * Account type currently shown, read by getAccounts. It starts at the cash type and is changed
     * by switchClick.
     */
    public int Type = AccountEntry.TYPE_CASH;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_sort;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityAccountSortBinding) getDataBinding();
        // The activity itself is the binding's handler, so layout views can call switchClick.
        mBinding.setHandlers(this);
        mViewModel = new AccountViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);
        mRecyclerView = mBinding.rvList;
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
        initBackBtn();
        initAdapter();
        getAccounts();
    }

    public void switchClick(View view) {
        TextView text = (TextView) view;
        // Matches the tapped view's exact text. Any other text leaves Type unchanged, but the list
        // still reloads.
        switch (text.getText().toString()) {
            case "资金账户":
                Type = 0;
                break;
            case "信用账户":
                Type = 1;
                break;
            case "理财账户":
                Type = 2;
                break;
            case "充值账户":
                Type = 3;
                break;
            default:
                break;
        }
        // Binding the handlers again lets bound expressions see the new Type.
        mBinding.setHandlers(this);
        getAccounts();
    }

    private void getAccounts() {
        if (this.getAccountsAction != null) {
            mDisposable.remove(getAccountsAction);
        }
        this.getAccountsAction = mViewModel.getAccountByType(Type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The field is replaced with the loaded list, which is then handed to the
                    // adapter. Drags reorder that list, and the sort methods read the order back
                    // from this field.
                    this.data = data;
                    if (data.size() > 0) {
                        adapter.setNewData(this.data);
                    } else {
                        adapter.setNewData(null);
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                }, e -> {
                    Tips.show("获取账户列表失败");
                    Log.e(TAG, "获取账户列表失败", e);
                });
        mDisposable.add(this.getAccountsAction);
    }

    Disposable getAccountsAction;

    private void initAdapter() {
        adapter = new AccountSortAdapter(data);
        com.chad.library.adapter.base.module.BaseDraggableModule draggableModule = adapter.getDraggableModule();
        // enable drag to reorder
        Objects.requireNonNull(draggableModule).setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(listener);
        initFooter();
        mRecyclerView.setAdapter(adapter);
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(view -> finish());
    }

    private void initFooter() {
        LayoutMessageFooterBinding footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_message_footer, mBinding.rvList, false);
        footerBinding.message.setText("长按拖拽排序");
        adapter.addFooterView(footerBinding.getRoot());
    }

    private OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            if (App.getINSTANCE().isLogin()) {
                sortServeAccounts();
            } else {
                sortLocalAccounts();
            }
        }
    };

    private void sortLocalAccounts() {
        // Sends the full list in its current order. This subscription is not kept in a field, so
        // each call adds another disposable to mDisposable.
        mDisposable.add(mViewModel.sortAccount(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, e -> {
                    Tips.show("修改排序失败");
                    Log.e(TAG, "修改排序失败", e);
                }));
    }

    private void sortServeAccounts() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        // Ids follow the current display order. Example: after dragging the third of A, B, C to
        // the top, the list is C, A, B and the ids sent are idC, idA, idB.
        long[] ids = new long[data.size()];
        for (int i = 0; i < data.size(); i++) {
            ids[i] = data.get(i).id;
        }
        Disposable action = NetWorkManager.getRequest()
                .sortAccount(App.getINSTANCE().getBookId(), ids)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> sortLocalAccounts(), e -> Tips.show(e.getMessage()));
        mDisposable.add(action);
    }
}
