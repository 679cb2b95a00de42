/*
 * Lets the user settle a batch of reimbursable records in one step. It reads the records and their
 * total from the launching intent, lets the user edit the amount and pick a receiving account, and
 * after confirmation writes one new record for the payout. The write is a chain of asynchronous
 * steps, each started from the previous step's success on the main thread: look up the
 * classification tagged "reimbursement", insert the new record, mark every passed record as
 * reimbursed, then close. The records list, chosen account and total are fields shared by these
 * steps.
 */
package com.lanrimex.hab.ui.reimbursement;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.databinding.ActivityReimbursementActionBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.account.dialog.AccountSelectFragment;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.filter.MoneyValueFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ReimbursementActionActivity extends BaseActivity implements AccountSelectFragment.AccountSelectListener {
    public final static String TAG = ReimbursementActionActivity.class.getSimpleName();

    /**
     * Intent extra keys: the caller puts a Serializable List of RecordWithClassificationEntry
     * under RECORDS and a BigDecimal under TOTAL_AMOUNT.
     */
    public final static String RECORDS = "records";
    public final static String TOTAL_AMOUNT = "total_amount";

    /**
     * Holds the latest insert or update subscription; each new step overwrites it.
     */
    Disposable insertAction;
    private ActivityReimbursementActionBinding mBinding;

    private ReimbursementViewModel mViewModel;

    private List<RecordWithClassificationEntry> records;
    /**
     * Null until onSelected runs; while it is null, the new record uses account id 0.
     */
    private AccountEntry account;
    private BigDecimal totalAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimbursement_action;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityReimbursementActionBinding) getDataBinding();
        mViewModel = new ReimbursementViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        // Turns off system window fitting and pads the title bar by the status bar height so it
        // sits below the status bar.
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);
        // The total is optional; without it, initAmount leaves the amount field empty and the
        // remark formats a null total.
        if(getIntent().getSerializableExtra(TOTAL_AMOUNT) != null) {
            totalAmount = (BigDecimal) getIntent().getSerializableExtra(TOTAL_AMOUNT);
            mBinding.setTotalAmount(totalAmount);
        }

        if(getIntent().getSerializableExtra(RECORDS) != null) {
            records = (List<RecordWithClassificationEntry>) getIntent().getSerializableExtra(RECORDS);
            if(records == null || records.size() == 0) {
                finish();
            }
            mBinding.setTotalRecords(records.size());
        }

        initBackBtn();
        initAmount();
        initReimbursementActionBtn();
        initAccountLayout();
    }

    private void initAccountLayout(){
        mBinding.accountLayout.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                FragmentManager fm = getSupportFragmentManager();

                // Reuses a dialog already attached under the tag, and passes the current account
                // so the picker receives the existing choice.
                AccountSelectFragment accountSelectFragment = (AccountSelectFragment) fm.findFragmentByTag(AccountSelectFragment.TAG);
                if (accountSelectFragment == null) {
                    accountSelectFragment = new AccountSelectFragment();
                }

                Bundle args = new Bundle();
                args.putSerializable(AccountSelectFragment.TAG, account);
                accountSelectFragment.setArguments(args);

                accountSelectFragment.show(fm, AccountSelectFragment.TAG);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSelected(AccountEntry accountEntry) {
        account = accountEntry;

        // Icons whose name contains "bank" keep their own colours, and any other icon is tinted
        // with typeTransfer. setImageTintList needs API 21, hence the annotation.
        if(!accountEntry.icon.contains("bank")){
            ColorStateList colorStateList = AppCompatResources.getColorStateList(this, R.color.typeTransfer);
            mBinding.icon.setImageTintList(colorStateList);
        }else {
            mBinding.icon.setImageTintList(null);
        }

        mBinding.setAccount(account);
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(view -> finish());
    }

    private void initAmount() {
        // Amount input goes through MoneyValueFilter with a length of 15.
        mBinding.amountEdit.setFilters(new InputFilter[]{
                new MoneyValueFilter().setLen(15)
        });

        // Pre-fills only a positive total; for example, a total of 0 or a missing total leaves the
        // field blank for the user to type.
        if(totalAmount != null && totalAmount.compareTo(new BigDecimal(0)) > 0){
            mBinding.amountEdit.setText(Utils.FormatBigDecimal(totalAmount));
        }
    }

    private void initReimbursementActionBtn() {
        mBinding.reimbursementActionBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                String amount = (mBinding.amountEdit.getText()).toString();
                // Only empty text is rejected here; a missing account does not block, it just adds
                // a warning line to the confirmation.
                if (amount.equals("")) {
                    Tips.show("请输入报销金额~");
                } else {
                    new AlertDialog.Builder(ReimbursementActionActivity.this)
                            .setTitle("提示")
                            .setMessage((account == null ? "您还未选择入账账户!\n" : "") + "确定要报销这条" + records.size() + "账单吗？")
                            .setPositiveButton("确定", (dialog, which) -> reimbursementAction())
                            .setNegativeButton("取消", (dialog, which) -> {
                            })
                            .create()
                            .show();
                }
            }
        });
    }

    private void getTransferClassificationId(RecordEntry recordEntry) {
        String sysTag = "reimbursement";
        // Looks up the classification by system tag on the io thread. Only a non-null result
        // continues to insertDb, so a failed lookup leaves nothing written and only shows a tip.
        mDisposable.add(mViewModel.getClassificationBySystemTag(sysTag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(classificationEntry -> {
                    if (classificationEntry != null) {
                        recordEntry.classificationId = classificationEntry.id;
                        insertDb(recordEntry);
                    } else {
                        Tips.show("获取分类失败");
                    }
                }, throwable -> {
                    Tips.show("获取分类失败");
                    System.out.println(throwable.getMessage());
                })
        );
    }

    private void insertDb(RecordEntry recordEntry){
        // When the insert completes, updateState marks the source records; an insert error stops
        // the chain with a tip and a log line.
        insertAction = mViewModel.insertRecord(recordEntry)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateState, e -> {
                    Tips.show("新增记录失败");
                    Log.e(TAG, "新增记录失败", e);
                });
        mDisposable.add(insertAction);
    }

    private void reimbursementAction() {
        BigDecimal amount = new BigDecimal(0);
        String amountStr = (mBinding.amountEdit.getText()).toString();
        if (!amountStr.equals("")) {
            // Trims the text before parsing it as a BigDecimal; for example, " 12.50" becomes
            // 12.50.
            amountStr = mBinding.amountEdit.getText().toString().trim();
            amount = new BigDecimal(amountStr);
        }else {
            Tips.show("请输入报销金额");
            return;
        }
        long bookId = App.getINSTANCE().getBookId();
        long userId = App.getINSTANCE().getCurrentUserId();
        Date date = new Date();

        /**
         * 构建RecordEntry
         */
        long inAccountId = account == null? 0: account.id;
        // The remark holds the record count, the expected total and the actual amount. For
        // example, 3 records totalling 120 paid at 100 give a remark with 3, the formatted 120 and
        // the formatted 100.
        String remark = "共" + records.size() + "笔账单，可报销" + Utils.FormatBigDecimal(totalAmount) + "元，实际报销" + Utils.FormatBigDecimal(amount) + "元";
        // The classification id is filled in later by getTransferClassificationId, so the entry is
        // not inserted here.
        RecordEntry recordEntry = new RecordEntry(userId, bookId, date, amount, 0, inAccountId, 0, 2, remark, "", "");
        recordEntry.handlingFee = new BigDecimal (0);
        // The remaining steps run asynchronously from here, so this method returns before anything
        // is written.
        getTransferClassificationId(recordEntry);
    }

    private void updateState(){
        //更新记录状态
        RecordEntry[] mDBRecords = new RecordEntry[records.size()];
        for(int i = 0; i < records.size(); i++){
            mDBRecords[i] = records.get(i);
            mDBRecords[i].reimbursement = 2;
        }

        insertAction = mViewModel.updateRecordsWithChangeLog(mDBRecords)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finish, e -> {
                    Tips.show("新增记录失败");
                    Log.e(TAG, "新增记录失败", e);
                });
    }
}
