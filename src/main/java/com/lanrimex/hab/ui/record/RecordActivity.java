/*
 * Hosts a three-page ViewPager2 for entering a record, with one tab per page and a title bar.
 * onInit reads several values from the launching intent into package-visible fields: the record
 * being edited, the page type, optional repayment, account and debt entries, and a record time.
 * RecordAdapter copies these fields into each page's arguments. When a record or a debt is passed
 * in, paging is locked to a single page and the title names that record or debt. Otherwise the
 * user can swipe between all three pages.
 */
package com.lanrimex.hab.ui.record;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.databinding.ActivityRecordBinding;
import com.lanrimex.hab.ui.classification.ClassificationActivity;

import java.util.Arrays;
import java.util.Date;

public class RecordActivity extends BaseActivity {

    /**
     * Intent extra key for the record to edit; RecordAdapter passes the same object on to each
     * page under RecordFragment.TAG.
     */
    public static final String TAG = RecordFragment.class.getSimpleName();
    public static final String Type = "Type";
    public static final String RecordTime = "RecordTime";
    public static final String Repayment = "Repayment";
    public static final String Account = "Account";
    public static final String Debt = "Debt";
    public static final int REQUEST_SYNC_RECORD = 9999;

    /**
     * One title per page, indexed both by page position and by a record's type, so types are
     * expected to be 0 to 2.
     */
    public static final String[] titles = new String[]{"支出", "收入", "转账"};

    RecordAdapter recordAdapter;
    RecordWithClassificationEntry data;
    Date recordTime;
    int type;
    AccountEntry repayment;
    AccountEntry account;
    AccountEntry debt;
    private ActivityRecordBinding mBinding;

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    private void initMoreBtn() {
        mBinding.more.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            popup.getMenuInflater().inflate(R.menu.menu_record, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.edit_classification) {
                    Intent intent = new Intent(this, ClassificationActivity.class);
                    // Passes the visible page index as the type, so the classification screen
                    // opens for the same kind of record.
                    intent.putExtra(Type, mBinding.pager.getCurrentItem());
                    startActivity(intent);
                }
                // Returning false leaves the menu click unconsumed.
                return false;
            });
            popup.show();
        });
    }


    public String getRealTitle() {
        String title = "";
        if (data != null) {
            // A record whose first classification carries one of the transfer-debt system tags is
            // titled as a debt with that classification's name. Any other record uses the title
            // for its type.
            if (data.classificationEntry != null && data.classificationEntry.size() > 0 && Arrays.asList(ClassificationEntry.TransferDebtsTags).contains(data.classificationEntry.get(0).systemTag))
                title = "债务 - " + data.classificationEntry.get(0).name;
            else
                title = titles[data.type];
        } else if (this.debt != null) {
            title = getDebtTitle();
        }
        return title;
    }

    public String getDebtTitle() {
        // Covers four cases. A borrow-type account gets the borrow-in or repay wording, and any
        // other type gets the lend or collect wording, with extraIsAppend choosing between the
        // pair. Requires debt to be non-null.
        return debt.type == AccountEntry.TYPE_BORROW ? "债务 - " + (debt.extraIsAppend ? "借入" : "归还") : "债务 - " + (debt.extraIsAppend ? "借出" : "收债");
    }

    private void initTabLayout() {
        new TabLayoutMediator(mBinding.tabLayout, mBinding.pager, (tab, position) -> tab.setText(titles[position])).attach();
        mBinding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
    }


    private void initViewPage() {
        mBinding.pager.setAdapter(recordAdapter);
        mBinding.pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Editing a record or a debt pins the pager to that page with swiping turned off, and
        // data.type takes precedence over the intent type.
        if (data != null || this.debt != null) {
            mBinding.pager.setUserInputEnabled(false);
            mBinding.pager.setCurrentItem(data != null ? data.type : type, false);
        } else {
            // A limit of 3 keeps all three pages alive while the user swipes.
            mBinding.pager.setOffscreenPageLimit(3);
            mBinding.pager.setCurrentItem(type, false);
        }
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityRecordBinding) getDataBinding();
        recordAdapter = new RecordAdapter(this);
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);
        if (getIntent().getSerializableExtra(TAG) != null) {
            data = (RecordWithClassificationEntry) getIntent().getSerializableExtra(TAG);
            mBinding.setData(data);
            mBinding.setTitle(getRealTitle());
        }
        type = getIntent().getIntExtra(Type, 0);
        if (getIntent().getSerializableExtra(Repayment) != null) {
            this.repayment = (AccountEntry) getIntent().getSerializableExtra(Repayment);
        }
        if (getIntent().getSerializableExtra(Account) != null) {
            this.account = (AccountEntry) getIntent().getSerializableExtra(Account);
        }
        if (getIntent().getSerializableExtra(Debt) != null) {
            this.debt = (AccountEntry) getIntent().getSerializableExtra(Debt);
            mBinding.setDebt(debt);
            // If both a record and a debt are passed, getRealTitle still prefers the record, so
            // this yields the same title as the one set above.
            mBinding.setTitle(getRealTitle());
        }
        if (getIntent().getSerializableExtra(RecordTime) != null) {
            recordTime = (Date) getIntent().getSerializableExtra(RecordTime);
        }
        // Every extra must be read before initViewPage, because the adapter reads these fields as
        // it creates pages. The pager also needs its adapter before initTabLayout attaches the
        // mediator, which throws otherwise.
        initBackBtn();
        initMoreBtn();
        initViewPage();
        initTabLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The app widget is refreshed only once the app has left the foreground.
        if (!isRunningForeground(this)) {
            updateAppWidget();
        }
    }

}
