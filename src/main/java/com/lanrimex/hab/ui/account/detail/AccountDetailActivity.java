/*
 * Shows the records of one account as sectioned list rows with totals, and lets the user act on
 * the records and on the account itself. onInit takes the AccountEntry from the intent extra keyed
 * by TAG, sets up the list, buttons and add FAB, and then calls accountRecords. accountRecords
 * builds sections and totals with ConverterRecords and hands them to the adapter through its diff
 * callback. Screens started with REQUEST_REFRESH_ACCOUNT lead to getAccount on RESULT_OK, which
 * reloads the account bound to the header. The role field gates actions: below 2 blocks adding and
 * long-press menus, and below 3 blocks the more menu.
 */
package com.lanrimex.hab.ui.account.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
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
import com.lanrimex.hab.database.converter.ConverterRecords;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.databinding.ActivityAccountDetailBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.account.AccountViewModel;
import com.lanrimex.hab.ui.account.edit.AccountEditActivity;
import com.lanrimex.hab.ui.detail.DetailFragment;
import com.lanrimex.hab.ui.detail.DetailViewModel;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.ui.search.SearchAdapter;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.FABStateListener;
import com.lanrimex.hab.utils.RecScrollListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.diff.RecordSectionDiffCallback;
import com.lanrimex.hab.view.RefundEditAlert;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AccountDetailActivity extends BaseActivity implements FABStateListener {

    public static final String TAG=AccountDetailActivity.class.getSimpleName();
    private ActivityAccountDetailBinding mBinding;
    /**
     * Account being shown. It is read from the intent extra and later replaced by the reloaded
     * copy from getAccount.
     */
    private AccountEntry data;
    private RecyclerView mRecyclerView;
    /**
     * Rows the adapter last received. Click handlers index it by adapter position, so it must be
     * replaced together with each setDiffNewData call.
     */
    private List<SectionEntry> mData=new ArrayList<>();
    private SearchAdapter adapter;

    private AccountViewModel mViewModel;
    private DetailViewModel mDetailViewModel;
    /**
     * Only compared with 2 (record editing, adding) and 3 (account menu).
     */
    private int role;//角色
    /**
     * Totals from the last conversion, bound to the header only when at least one section exists.
     */
    private RecordTotalEntry total;

    /**
     * Time of the last accepted row tap. A tap counts only if more than TIME_INTERVAL ms have
     * passed: taps at 1000 and 1400 ms keep only the first (400 ≤ 500), and a third at 1600 is
     * accepted (600 > 500).
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 500L;

    /**
     * Shared request code for every screen opened here. onActivityResult refreshes the account for
     * all of them alike.
     */
    public static final int REQUEST_REFRESH_ACCOUNT = 19;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding= (ActivityAccountDetailBinding) getDataBinding();
        mViewModel=new AccountViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mDetailViewModel=new DetailViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        role = App.getINSTANCE().getRole();
        // The extra is checked before the cast, so a missing extra leaves data and the binding
        // unset.
        if (getIntent().getSerializableExtra(TAG)!=null){
            data = (AccountEntry) getIntent().getSerializableExtra(TAG);
            mBinding.setData(data);
        }

        // Turning off fitsSystemWindows lets the layout draw under the status bar. The title box
        // is then padded by the status bar height so its content stays below it.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0,getStatusBarHeight(this),0,0);

        mRecyclerView=mBinding.rvList;
        // A one-span grid gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0,0));
        // Passes this activity as the FABStateListener, so scrolling the list can call onFABHide
        // and onFABShow.
        mRecyclerView.addOnScrollListener(new RecScrollListener(this));

        initBackBtn();
        initMoreBtn();
        // initAdapter must run before accountRecords, because the query result is handed straight
        // to adapter.
        initAdapter();
        initFabAdd();
        accountRecords();

    }

    /**
     * Loads the account's records off the main thread and converts them into header and content
     * sections on the main thread.
     */
    private void accountRecords() {
        mDisposable.add(mViewModel.accountRecordWithClassification(data.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    ConverterRecords records = new ConverterRecords();
                    // setStartDay returns the converter itself, so the billing day is set before
                    // Converter groups the list.
                    records.setStartDay(data.billingDay).Converter(list);
                    mData=records.getSectionEntries();
                    total = records.getTotal();

                    adapter.setDiffNewData(mData);
                    // On an empty result the totals are cleared from the binding and the empty
                    // layout is shown instead.
                    if (mData.size()>0) {
                        mBinding.setTotal(total);
                    } else {
                        mBinding.setTotal(null);
                        adapter.setEmptyView(R.layout.layout_empty);
                    }

                },e->{
                    Tips.show("查询账户记录失败");
                    Log.e(TAG,"查询账户记录失败",e);
                }));

    }

    /**
     * Builds the sectioned adapter over mData and attaches the tap and long-press handlers for
     * content rows.
     */
    private void initAdapter() {
        adapter=new SearchAdapter(R.layout.item_search_content,R.layout.item_search_header,mData);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setDiffCallback(new RecordSectionDiffCallback());

        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Header rows open nothing. Only content rows carry a RecordWithClassificationEntry.
            if (mData.get(i).isHeader())return;//不是分组标题可点击
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis-mLastClickTime>TIME_INTERVAL){
                mLastClickTime=currentTimeMillis;
                DetailFragment fragment=new DetailFragment();
                // When the detail sheet reports a change, the account is reloaded so its header
                // figures update.
                fragment.setOnChangeListener(()->getAccount());
                Bundle bundle = new Bundle();
                bundle.putSerializable(DetailFragment.TAG, (RecordWithClassificationEntry) mData.get(i).getObject());
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(),DetailFragment.TAG);
            }
        });

        adapter.setOnItemChildLongClickListener((adapter, view, i) -> {
            // Returning false leaves the long press unconsumed for users without editing rights
            // and for headers.
            if (role<2)return false;//角色权限最小编辑权限
            if (mData.get(i).isHeader())return false;//不是分组标题可点击

            PopupMenu menu = new PopupMenu(this, view);
            MenuInflater menuInflater = menu.getMenuInflater();
            menuInflater.inflate(R.menu.menu_timeline,menu.getMenu());
            RecordWithClassificationEntry object = (RecordWithClassificationEntry) mData.get(i).getObject();
            menu.setOnMenuItemClickListener(item -> {
                if (item.getItemId()==R.id.delete_record){
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定要删除这条记录吗？")
                            .setPositiveButton("确定", (di, i1) -> {
                                // Deletes the record together with its amount change. The success
                                // callback does nothing here; failures show a tip and are logged.
                                mDisposable.add(mDetailViewModel.deleteRecordWithAmountChange(object)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {

                                        },e->{
                                            Tips.show("删除记录失败");
                                            Log.e(TAG,"删除记录失败",e);
                                        }));

                            }).setNegativeButton("取消", (di, i2) -> {

                            }).create();
                    dialog.show();
                    // The dialog buttons exist only after show(), so recoloring must come after
                    // it.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                }else if (item.getItemId()==R.id.update_record){
                    Intent intent = new Intent(this, RecordActivity.class);
                    intent.putExtra(RecordActivity.TAG, object);
                    startActivityForResult(intent,REQUEST_REFRESH_ACCOUNT);
                }
                // The tapped item is always left unconsumed.
                return false;
            });

            //退款
            if (object.type== 0) {
                menu.getMenu().add(0,1,0,"退款").setOnMenuItemClickListener( item -> {
                    if (!App.getINSTANCE().isLogin()){
                        Dialog.showNeedLoginDialogNotJump(this);
                        return false;
                    }

                    if (!App.getINSTANCE().isVip()){
                        //非会员
                        Dialog.showNeedVipDialog(this);
                        return false;
                    }
                    RefundEditAlert.showRefundEditAlert(this, object);
                    return false;
                });
            }
            menu.show();

            // Consuming the long press keeps the short tap handler from also firing.
            return true;
        });


        mRecyclerView.setAdapter(adapter);

    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener( view -> {
            finish();
        });
    }

    private void initFabAdd() {
        // Users below role 2 lose the FAB from view, though its listeners below are still
        // attached.
        if (role<2){
            mBinding.fabAdd.setVisibility(View.GONE);
        }
        UIUtils.setAddButtonPosition(this,mBinding.fabAdd);
        mBinding.fabAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.typeOutlay)));
        mBinding.fabAdd.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // A single tap opens the record editor preset to this account.
                Intent intent = new Intent(AccountDetailActivity.this, RecordActivity.class);
                intent.putExtra("Account",data);
                startActivityForResult(intent,REQUEST_REFRESH_ACCOUNT);
            }
        });
        mBinding.fabAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.typeOutlay)));
        // A long press does the same but also passes Type 1 to the editor.
        mBinding.fabAdd.setOnLongClickListener(view -> {
            Intent intent = new Intent(this, RecordActivity.class);
            intent.putExtra("Type",1);
            intent.putExtra("Account",data);
            startActivityForResult(intent,REQUEST_REFRESH_ACCOUNT);
            return true;
        });
    }

    /**
     * Reloads the account with its unpaid amount and rebinds it. On failure only a log line is
     * written and the old data stays.
     */
    private void getAccount() {
        mDisposable.add(mViewModel.getAccountWithUnpaidAmount(data.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The lambda parameter shadows the field, so this.data is needed to replace
                    // the stored account.
                    this.data=data;
                    mBinding.setData(data);
                },e->{
                    Log.e(TAG,"获取账户失败",e);
                }));
    }

    private void initMoreBtn() {
        mBinding.more.setOnClickListener( v->{
            // Account actions need role 3 or higher; lower roles see no menu.
            if (role<3)return;
            //账户权限
            PopupMenu menu = new PopupMenu(this, v);
            MenuInflater menuInflater = menu.getMenuInflater();
            // Credit accounts get their own menu resource, and only that path can keep the
            // repayment entry.
            menuInflater.inflate(data.type==AccountEntry.TYPE_CREDIT?R.menu.menu_account_detail_credit:R.menu.menu_account_detail,menu.getMenu());
            menu.setOnMenuItemClickListener( item -> {
                if (item.getItemId()==R.id.delete){
                    //删除
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定删除该账户吗？将会执行如下操作：\n" +
                                    "1.删除此账户相关的转账，余额变更，还款记录;\n" +
                                    "2.解绑但不会删除此账户相关的收支记录;")
                            .setPositiveButton("确定", (dialogInterface, i)-> {
                                // A positive current user id selects the server delete, which then
                                // also deletes locally. Otherwise only the local data is removed.
                                if (App.getINSTANCE().getCurrentUserId()>0){//在线账户
                                    deleteServerAccount();
                                }else {
                                    deleteLocalAccount();
                                }
                            }).setNegativeButton("取消", (dialogInterface, i) -> {

                            }).create();
                    dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                }else if(item.getItemId()==R.id.update){
                    //修改账户
                    Intent intent = new Intent(this, AccountEditActivity.class);
                    intent.putExtra(AccountEditActivity.TAG,data);
                    startActivityForResult(intent,REQUEST_REFRESH_ACCOUNT);
                }else if(item.getItemId()==R.id.repayment){
                    Intent intent = new Intent(this, RecordActivity.class);
                    // Type 2 with the account under "Repayment" opens the editor in repayment
                    // mode.
                    intent.putExtra("Type",2);//还款
                    intent.putExtra("Repayment",data);
                    startActivityForResult(intent,REQUEST_REFRESH_ACCOUNT);
                }
                return false;
            });
            // The repayment entry (R.id.repayment) is removed unless the account is
            // a credit account whose amount is below zero; an amount of exactly zero also hides
            // it.
            if (data.type!=AccountEntry.TYPE_CREDIT||data.amount.compareTo(new BigDecimal(0))>=0)//待还金额必须小于0
                menu.getMenu().removeItem(R.id.repayment);

            menu.show();
        });

    }

    /**
     * Deletes the account with its related data locally and closes the screen on success.
     */
    private void deleteLocalAccount() {
        mDisposable.add(mViewModel.deleteAccountWithRecord(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{
                    //成功
                    finish();
                },e->{
                    Tips.show("删除账户失败");
                    Log.e(TAG,"删除账户失败",e);
                }));
    }

    private void deleteServerAccount() {
        // Stops with a tip before any request when there is no network connection.
        if (!Utils.isNetworkConnected()){
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        mDisposable.add(NetWorkManager.getRequest().deleteAccount(App.getINSTANCE().getBookId(),data.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(l->{
                    // The local delete runs only after the server call succeeds, so a failed
                    // request leaves both copies as they were.
                    deleteLocalAccount();
                },throwable -> {
                    // Errors surface as their message text in a tip.
                    Tips.show(throwable.getMessage());
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from this screen's launches with RESULT_OK trigger a reload.
        if (requestCode==REQUEST_REFRESH_ACCOUNT&&resultCode==RESULT_OK){
            getAccount();
        }
    }

    @Override
    public void onFABHide() {
        ImageButton fab= mBinding.fabAdd;
        // The cast assumes the FAB sits in a CoordinatorLayout. Shifting it down by its height
        // plus bottom margin (56 + 16 = 72 px, for example) moves it fully past the bottom edge.
        ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        fab.animate()
                .translationY(fab.getHeight() + layoutParams.bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3));
    }

    @Override
    public void onFABShow() {
        ImageButton fab= mBinding.fabAdd;
        // Returning to translation 0 restores the laid-out position. The decelerate curve mirrors
        // the accelerating hide.
        fab.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3));

    }
}
