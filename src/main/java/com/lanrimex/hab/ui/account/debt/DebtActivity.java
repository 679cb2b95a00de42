/*
 * Shows a two-page debt screen, with borrowed debts on page 0 and lent debts on page 1. Each page
 * is a DebtFragment from DebtAdapter, labelled by a tab. The intent's Type extra picks the opening
 * page, and the add button opens DebtEditActivity with a fresh AccountEntry whose type follows the
 * visible page.
 */
package com.lanrimex.hab.ui.account.debt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.databinding.ActivityDebtBinding;
import com.lanrimex.hab.ui.common.WebViewActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.UIUtils;

public class DebtActivity extends BaseActivity {
    public static final String TAG = "DebtActivity";
    /**
     * Intent extra key for the account type; TYPE_BORROW is used when it is absent.
     */
    public static final String Type = "Type";

    private ActivityDebtBinding mBinding;

    private int role;
    int type;
    DebtAdapter adapter;
    public FloatingActionButton add;

    /**
     * Tab labels indexed by pager position, in the same order the add button maps pages to types:
     * 0 borrowed, 1 lent.
     */
    public static final String[] titles = {"借入", "借出"};


    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityDebtBinding) getDataBinding();
        adapter = new DebtAdapter(this);
        role = App.getINSTANCE().getRole();
        type = getIntent().getIntExtra(Type, AccountEntry.TYPE_BORROW);
        mBinding.coordinatorLayout.setFitsSystemWindows(false);

        mBinding.titleBox.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);
        add = mBinding.add;

        initBackBtn();
        initHelpBtn();
        // The pager must get its adapter before initTabLayout, because TabLayoutMediator.attach
        // throws if the ViewPager2 has no adapter yet.
        initViewPage();
        initTabLayout();
        initFab();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debt;
    }


    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(view -> {
            finish();
        });
    }

    private void initFab() {
        // Roles below 3 cannot add debts, so the button is taken out of the layout rather than
        // left in place.
        if (role < 3) {
            mBinding.add.setVisibility(View.GONE);
        } else {
            UIUtils.setAddButtonPosition(this, mBinding.add);
            mBinding.add.setOnClickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick() {
                    Intent intent = new Intent(DebtActivity.this, DebtEditActivity.class);
                    AccountEntry data = new AccountEntry();
                    data.icon = "ic_ca_other"; //默认图标
                    // The entry's type follows the visible page, so page 0 creates a borrow and
                    // page 1 a lend; no id is set here, so DebtEditActivity handles it as a new
                    // entry.
                    if (mBinding.pager.getCurrentItem() == 0) {
                        data.type = AccountEntry.TYPE_BORROW;
                    } else {
                        data.type = AccountEntry.TYPE_LEND;
                    }
                    intent.putExtra(DebtEditActivity.TAG, data);
                    startActivity(intent);
                }
            });
        }
    }

    private void initHelpBtn() {
        mBinding.help.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                startActivity(new Intent(DebtActivity.this, WebViewActivity.class).putExtra("Url", "https://help.example/debt.html").putExtra("Title", "帮助"));
            }
        });
    }


    private void initTabLayout() {
        new TabLayoutMediator(mBinding.tabLayout, mBinding.pager, (tab, position) -> {
            tab.setText(titles[position]);
        }).attach();
        mBinding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
    }

    private void initViewPage() {
        mBinding.pager.setAdapter(adapter);
        mBinding.pager.setOffscreenPageLimit(1); //预加载页数
        // DebtAdapter gives page p the type p + 4, so subtracting 4 recovers the page; for
        // example, type 5 opens page 1. The false argument skips the scroll animation.
        mBinding.pager.setCurrentItem(type - 4, false);
    }
}
