/*
 * Shows one debt account and its records, and lets the user edit, delete or settle that debt. The
 * account arrives as an intent extra and getDebt reloads it into data, which every handler then
 * reads. Records are loaded once and grouped into header and content sections; those sections fill
 * mData and feed the adapter. Each change runs first against the server when a user id is set,
 * then against the local database; deleting the account finishes the screen. Settling flips
 * data.isHide, saves it, and on a non-zero balance adds one closing record. The isClearing flag
 * blocks a second settle while one is running.
 */
package com.lanrimex.hab.ui.account.debt;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.lanrimex.hab.database.converter.ConverterRecords;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.databinding.ActivityDebtDetailBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqAccount;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.account.AccountViewModel;
import com.lanrimex.hab.ui.detail.DetailFragment;
import com.lanrimex.hab.ui.detail.DetailViewModel;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.ui.search.SearchAdapter;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.FABStateListener;
import com.lanrimex.hab.utils.RecScrollListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.diff.RecordSectionDiffCallback;
import com.lanrimex.hab.view.RefundEditAlert;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements FABStateListener so the RecScrollListener on the list can slide the bottom options
 * bar in and out.
 */
public class DebtDetailActivity extends BaseActivity implements FABStateListener {
    public static final String TAG = "DebtDetailActivity";
    /**
     * Request code for every screen this activity opens: record edit, debt edit, append and
     * return.
     */
    public static final int REQUEST_REFRESH_ACCOUNT = 19;
    /**
     * Smallest gap in milliseconds between two accepted item clicks.
     */
    public static final long TIME_INTERVAL = 500;
    private ActivityDebtDetailBinding mBinding;
    private AccountViewModel mViewModel;
    private RecyclerView mRecyclerView;
    private List<SectionEntry> mData = new ArrayList<>();
    private SearchAdapter adapter;
    /**
     * Permission level read from App at init; long-press record actions need at least 2, and the
     * more menu needs at least 3.
     */
    private int role;
    private RecordTotalEntry total;
    /**
     * True from the settle click until the save ends or the dialog is dismissed, so repeated
     * clicks start no second settle.
     */
    private boolean isClearing = false;
    /**
     * Sum of borrow or lend records, rebuilt from zero on each load by sumCumulative.
     */
    private BigDecimal cumulative;
    /**
     * Current account; getDebt replaces it with the stored copy, and the settle flow changes
     * isHide on it in place.
     */
    private AccountEntry data;
    private DetailViewModel mDetailViewModel;
    /**
     * Time of the last accepted item click; ignored clicks do not move it.
     */
    private long mLastClickTime = 0;

    /**
     * Latest deactivate and insert subscriptions, kept so a new deactivate can first drop the
     * previous one from mDisposable.
     */
    Disposable deactivateLocalAccountAction,deactivateServerAccountAction,insertAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debt_detail;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityDebtDetailBinding) getDataBinding();
        // Both view models share one database instance but each gets its own data source.
        mViewModel=new AccountViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mDetailViewModel=new DetailViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        role= App.getINSTANCE().getRole();
        if(getIntent().getSerializableExtra(TAG)!=null){
            data=(AccountEntry)getIntent().getSerializableExtra(TAG);
            // Reloads the account by id so the binding shows stored values rather than the
            // possibly stale serialized extra.
            getDebt();
        }

        // With system windows not fitted, the title box is padded by the status bar height to stay
        // below the status bar.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        mRecyclerView = mBinding.rvList;
        // A grid with span count 1 lays the sections out as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0,0,0,0));
        mRecyclerView.addOnScrollListener(new RecScrollListener(this));
        initBackBtn();
        initMoreBtn();
        // The adapter must exist before accountRecords runs, because its result callback calls
        // adapter.setDiffNewData.
        initAdapter();
        initReturnBtn();
        initAppendBtn();
        initClearBtn();
        accountRecords();
    }

    private void initAdapter() {
        adapter=new SearchAdapter(R.layout.item_search_content, R.layout.item_search_header, mData);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setDiffCallback(new RecordSectionDiffCallback());
        adapter.setOnItemChildClickListener((adapter, v, position) -> {
            // Header rows stand for date groups and have no record to open.
            if(mData.get(position).isHeader()){
                return;
            }
            long currentTime = System.currentTimeMillis();
            // Throttles item clicks: with a last click at 1000 ms, a click at 1300 is dropped (gap
            // 300), while one at 1600 is taken (gap 600 > 500).
            if(currentTime - mLastClickTime > TIME_INTERVAL){
                mLastClickTime = currentTime;
            }else{
                return;
            }
            DetailFragment editNameDialogFragment = new DetailFragment ();
            // Editing in the detail dialog can change the account's amount, so the account is
            // reloaded to refresh the header.
            editNameDialogFragment.setOnChangeListener(()->{
                getDebt();
            });
            Bundle args = new Bundle();
            // Content sections hold a RecordWithClassificationEntry, which the detail dialog
            // receives through its arguments.
            args.putSerializable(DetailFragment.TAG, (RecordWithClassificationEntry)mData.get(position).getObject());
            editNameDialogFragment.setArguments(args);
            editNameDialogFragment.show(getSupportFragmentManager(), DetailFragment.TAG);
        });
        adapter.setOnItemChildLongClickListener((adapter, v, position) -> {

            // Users below role 2 get no menu, and returning false leaves the long press
            // unconsumed.
            if(role<2) return false;

            if(mData.get(position).isHeader()){
                return false;
            }
            PopupMenu popup = new PopupMenu(this, v);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_timeline, popup.getMenu());
            RecordWithClassificationEntry record=(RecordWithClassificationEntry)mData.get(position).getObject();

            popup.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.delete_record) {
                    AlertDialog dialog=new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定要删除这条记录吗？")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                // deleteRecordWithAmountChange also adjusts the account amount, so
                                // only errors need handling here.
                                mDisposable.add(mDetailViewModel.deleteRecordWithAmountChange(record)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(()->{
                                        }, e -> {
                                            Tips.show("删除记录失败");
                                            Log.e(TAG,"删除记录失败",e);
                                        }));
                            })
                            .setNegativeButton("取消", (dialogInterface, i) -> {
                            }).create();
                    dialog.show();
                    // AlertDialog creates its buttons only once shown, so the color is set after
                    // show.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                } else if (menuItem.getItemId() == R.id.update_record) {
                    Intent intent = new Intent(this, RecordActivity.class);
                    intent.putExtra(RecordActivity.TAG,record);
                    startActivityForResult(intent, REQUEST_REFRESH_ACCOUNT);
                }
                return false;
            });
            // Only type 0 records get an extra refund item, added in code with item id 1.
            if(record.type==0){
                popup.getMenu().add(0, 1, 0, "退款")
                        .setOnMenuItemClickListener((MenuItem item) ->{
                            // Refund first needs a login, then VIP; either failing shows its
                            // dialog and stops.
                            if (!App.getINSTANCE().isLogin()) {
                                Dialog.showNeedLoginDialogNotJump(this);
                                return false;
                            }
                            if (!App.getINSTANCE().isVip()) {
                                Dialog.showNeedVipDialog(this);
                                return false;
                            }
                            // The refund editor is only opened on API 21 (Lollipop) or higher.
                            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                                RefundEditAlert.showRefundEditAlert(this,record);
                            }
                            return false;
                        });
            }
            popup.show();
            // Returning true consumes the long press so no click fires after the menu.
            return true;
        });
        mRecyclerView.setAdapter(adapter);

    }

    private void initMoreBtn() {
        mBinding.more.setOnClickListener(v-> {
            // Editing or deleting the debt itself requires role 3 or higher.
            if(role<3){
                return;
            }
            PopupMenu popup = new PopupMenu(this, v);
            MenuInflater inflater = popup.getMenuInflater();
            // Credit accounts get their own menu resource; the other types share one.
            inflater.inflate(data.type== AccountEntry.TYPE_CREDIT?R.menu.menu_account_detail_credit:R.menu.menu_account_detail, popup.getMenu());
            popup.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.delete) {
                    AlertDialog dialog=new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定删除该债务吗？将会执行如下操作：\n" +
                                    "1.删除此债务相关的借入，借出，归还，收债记录;\n" +
                                    "2.解绑但不会删除此债务相关的收支记录;")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                // A positive user id selects the server path, which deletes
                                // remotely first and then locally; otherwise only the local copy
                                // is deleted.
                                if(App.getINSTANCE().getCurrentUserId()>0){
                                    deleteServerAccount();
                                }else{
                                    deleteLocalAccount();
                                }
                            })
                            .setNegativeButton("取消", (dialogInterface, i) -> {
                            }).create();
                    dialog.show();
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                } else if (menuItem.getItemId() == R.id.update) {
                    Intent intent = new Intent(this, DebtEditActivity.class);
                    intent.putExtra(DebtEditActivity.TAG, data);
                    startActivityForResult(intent, REQUEST_REFRESH_ACCOUNT);
                }
                return false;
            });
            popup.show();
        });
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v-> {
            finish();
        });
    }
    private void deleteLocalAccount(){
        // deleteAccountWithRecord removes the account together with its records, and on success
        // the screen closes since the account is gone.
        mDisposable.add(mViewModel.deleteAccountWithRecord(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{
                    finish();
                },e->{
                    Tips.show("删除账户失败");
                    Log.e(TAG,"删除账户失败",e);
                }));
    }

    private void deleteServerAccount(){
        // Without a network the delete stops before any request, and the local data stays as it
        // was.
        if(!Utils.isNetworkConnected()){
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        mDisposable.add(NetWorkManager.getRequest().deleteAccount(App.getINSTANCE().getBookId(),data.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(v->{
                    // The local delete runs only after the server accepted it, so a server failure
                    // leaves both copies in place.
                    deleteLocalAccount();
                },e->{
                    Tips.show(e.getMessage());
                }));
    }

    private void deactivateLocalAccount(){
        // Drops the previous update from the container before storing the new one, so only the
        // latest subscription is held.
        if(deactivateLocalAccountAction!=null){
            mDisposable.remove(deactivateLocalAccountAction);
        }
        mDisposable.add(deactivateLocalAccountAction=mViewModel.updateAccounts(data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{
                    isClearing=false;
                    // Once saved, a settled account (isHide true) gets its closing record;
                    // reactivating adds none.
                    if(data.isHide){
                        getClassificationIdBySystemTag();
                    }
                },e->{
                    // Failure clears the guard so the user can retry, but data.isHide keeps the
                    // value flipped before the save.
                    isClearing=false;
                    Tips.show("结算债务失败");
                    Log.e(TAG,"债务结算失败",e);
                }));
    }

    private void deactivateServerAccount(){
        if(!Utils.isNetworkConnected()){
            Tips.show("当前网络不通，请检查网络~");
            // The guard is cleared here too, since this early return ends the settle flow.
            isClearing=false;
            return;
        }
        // The request carries every account field, so the server copy is fully overwritten with
        // the current data values.
        ReqAccount req=new ReqAccount(data.name,data.icon,data.type,data.amount,data.isTotalAssets,data.remark,
                data.cardNumber,data.credits,data.billingDay,data.repaymentDay,data.ranking,data.borrowAt,data.returnAt);
        // isHide is set apart from the constructor, on the request's is_hide field.
        req.is_hide=data.isHide;
        if(deactivateServerAccountAction!=null){
            mDisposable.remove(deactivateServerAccountAction);
        }
        mDisposable.add(deactivateServerAccountAction=NetWorkManager.getRequest().updateAccount(App.getINSTANCE().getBookId(),data.id,req)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(v->{
                    // The local copy is updated only after the server accepted the change.
                    deactivateLocalAccount();
                },e->{
                    isClearing=false;
                    Tips.show(e.getMessage());
                }));
    }

    private void accountRecords(){
        mDisposable.add(mViewModel.accountRecordWithClassification(data.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entries->{
                    ConverterRecords converterRecords=new ConverterRecords();
                    // Converter groups the records into header and content sections and computes
                    // the total that the title binding shows.
                    converterRecords.Converter(entries);
                    // mData is replaced, not filled, so the click handlers index the same list now
                    // given to the adapter.
                    mData=converterRecords.getSectionEntries();
                    total=converterRecords.getTotal();
                    sumCumulative(entries);
                    adapter.setDiffNewData(mData);
                    // An empty result clears the bound total and shows the empty layout in place
                    // of the list.
                    if(mData.size()>0){
                        mBinding.setTotal(total);
                    }else{
                        mBinding.setTotal(null);
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                },e->{
                    Tips.show("查询账户记录失败");
                    Log.e(TAG,"查询账户记录失败",e);
                }));
    }


    private void getDebt(){
        mDisposable.add(mViewModel.getAccountById(data.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->{
                    data=v;
                    // isHide may be stored as null; it is set to false because the settle handler
                    // negates and tests it, and unboxing null would throw.
                    if(data.isHide==null){
                        data.isHide=false;
                    }

                    mBinding.setData(data);
                },e->{
                    Log.e(TAG,"获取账户失败",e);
                }));

    }

    /**
     * Adds up only the records whose first classification tag matches the debt direction. For
     * example, a borrow account with debt_borrow records of 100 and 50 plus one repayment gets
     * 150; other account types get 0.
     */
    private void sumCumulative(List<RecordWithClassificationEntry> entries){
        cumulative=new BigDecimal(0);
        for(RecordWithClassificationEntry entry:entries){
            if(data.type==AccountEntry.TYPE_BORROW && TextUtils.equals(entry.classificationEntry.get(0).systemTag,"debt_borrow")){
                cumulative=cumulative.add( entry.amount);
            }
            if(data.type==AccountEntry.TYPE_LEND && TextUtils.equals(entry.classificationEntry.get(0).systemTag,"debt_lend")){
                cumulative=cumulative.add( entry.amount);
            }
        }
        mBinding.setCumulative(cumulative);
    }


    private void initAppendBtn() {
        mBinding.appendBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The append and return buttons open the same record screen with Type 2 and differ
                // only in this flag on the passed account.
                data.extraIsAppend=true;
                Intent intent = new Intent(DebtDetailActivity.this, RecordActivity.class);
                intent.putExtra("Type",2);
                intent.putExtra("Debt",data);
                startActivityForResult(intent, REQUEST_REFRESH_ACCOUNT);
            }
        });
    }

    private void initReturnBtn() {
        mBinding.returnBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // False marks this launch as a return rather than an append.
                data.extraIsAppend=false;
                Intent intent = new Intent(DebtDetailActivity.this, RecordActivity.class);
                intent.putExtra("Type",2);
                intent.putExtra("Debt",data);
                startActivityForResult(intent, REQUEST_REFRESH_ACCOUNT);
            }
        });
    }

    @Override
    public void onFABShow() {
        // Slides the options bar back to its resting position.
        mBinding.options.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
    }

    @Override
    public void onFABHide() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mBinding.options.getLayoutParams();
        int fabMargin = lp.bottomMargin;
        // Moves the bar down by its height plus its bottom margin so it leaves the screen
        // entirely; for example, height 120 and margin 16 give a 136 px shift.
        mBinding.options.animate().translationY(mBinding.options.getHeight() + fabMargin).setInterpolator(new AccelerateInterpolator(3));
    }

    private void initClearBtn() {
        mBinding.clearBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(isClearing){
                    return;
                }
                isClearing=true;
                // Settling an active debt needs confirmation; reactivating a settled one runs at
                // once without a dialog.
                if(!data.isHide){
                    String txt="";
                    // A zero balance needs no closing record, so the message gets no extra line.
                    if(data.amount.compareTo(new BigDecimal(0))!=0){
                        String txt_1="";
                        if(data.type==AccountEntry.TYPE_BORROW){
                            // Picks the closing category label by the sign of the amount, with
                            // separate labels for borrow and lend accounts; the message shows the
                            // absolute amount.
                            txt_1=Utils.compareToZero(data.amount)<=0?getResources().getString(R.string.ic_ca_debt_relief):getResources().getString(R.string.ic_ca_debt_interest_outlay);
                        }else{
                            txt_1=Utils.compareToZero(data.amount)>=0?getResources().getString(R.string.ic_ca_debt_bad):getResources().getString(R.string.ic_ca_debt_interest_income);
                        }
                        txt="\n系统将会自动添加一笔"+Utils.FormatBigDecimal(data.amount.abs())+"元的"+txt_1;
                    }
                    AlertDialog dialog=new AlertDialog.Builder(DebtDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要结算该债务吗？"+txt)
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                // isHide is flipped before the save starts, so both the server
                                // request and the local update carry the new state.
                                data.isHide=!data.isHide;
                                if(App.getINSTANCE().getCurrentUserId()>0){
                                    deactivateServerAccount();
                                }else{
                                    deactivateLocalAccount();
                                }
                            })
                            .setNegativeButton("取消", (dialogInterface, i) -> {
                                // Cancel, back or an outside touch must all clear the guard, or
                                // the button would stay blocked.
                                isClearing=false;
                            })
                            .setOnCancelListener(dialogInterface -> {
                                isClearing=false;
                            }).create();
                    dialog.show();
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                }else{
                    data.isHide=!data.isHide;
                    if(App.getINSTANCE().getCurrentUserId()>0){
                        deactivateServerAccount();
                    }else{
                        deactivateLocalAccount();
                    }
                }
            }
        });
    }

    /**
     * Builds the closing record for a settled debt from the sign of its remaining amount. A borrow
     * account with a positive amount gives debt_interest_outlay as type 0; a negative one gives
     * debt_relief as type 1. A lend account gives debt_bad when positive and debt_interest_income
     * otherwise. For example, a lend account at -30 yields a type 1 record of 30.
     */
    private void getClassificationIdBySystemTag(){
        String systemTag="";
        int type;
        // A zero balance is fully settled, so no record is added.
        if(data.amount.compareTo(new BigDecimal(0))==0){
            return;
        }
        if(data.type==AccountEntry.TYPE_BORROW){
            if(data.amount.compareTo(new BigDecimal(0))>0){
                systemTag="debt_interest_outlay";
                type=0;
            }else{
                systemTag="debt_relief";
                type=1;
            }
        }else{
            if(data.amount.compareTo(new BigDecimal(0))>0){
                systemTag="debt_bad";
                type=0;
            }else{
                systemTag="debt_interest_income";
                type=1;
            }
        }
        mDisposable.add(mViewModel.getClassificationBySystemTag(systemTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry->{
                    if(entry!=null){
                        // The lambda needs an effectively final copy of type.
                        int finalType = type;
                        // Type 0 puts the account id in the first account slot and type 1 in the
                        // second, so the record moves the debt in the matching direction. Its
                        // amount is the absolute balance, dated today.
                        RecordEntry recordEntry=new RecordEntry(App.getINSTANCE().getCurrentUserId(),
                                App.getINSTANCE().getBookId(),
                                DateUtils.getTodayDate(),
                                data.amount.abs(),
                                0==finalType?data.id:0,
                                1==finalType?data.id:0,
                                entry.id,
                                finalType,
                                "",
                                "",
                                "");
                        // The handling fee is set to zero explicitly.
                        recordEntry.handlingFee=new BigDecimal(0);
                        insertRecord(recordEntry);
                    }else{
                        Tips.show("获取分类失败");
                    }
                },e->{
                    Tips.show("获取分类失败");
                    System.out.println(e.getMessage());
                }));


    }

    private void insertRecord(RecordEntry record) {
        // Success needs no action here; the subscription is kept in insertAction and added to
        // mDisposable.
        insertAction=mViewModel.insertRecord(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                }, e -> {
                    Tips.show("新增记录失败");
                    Log.e(TAG, "新增记录失败", e);
                });
        mDisposable.add(insertAction);
    }
}
