/*
 * Hosts the reimbursement screen: a two-tab pager whose pages come from ReimbursementAdapter and
 * whose tab labels come from titles by position, plus back and help buttons. onInit sets the
 * pager's adapter before attaching the TabLayoutMediator, which requires an adapter to be in place
 * when attached.
 */
package com.lanrimex.hab.ui.reimbursement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.databinding.ActivityReimbursementBinding;
import com.lanrimex.hab.ui.common.WebViewActivity;
import com.lanrimex.hab.utils.CustomClickListener;

public class ReimbursementActivity extends BaseActivity {

    private ActivityReimbursementBinding mBinding;
    /**
     * Tab labels indexed by pager position; they must match the adapter's fragments in count and
     * order.
     */
    private String[] titles = new String[]{"待报销", "已报销"};
    private ReimbursementAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimbursement;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityReimbursementBinding) getDataBinding();
        adapter = new ReimbursementAdapter(this);
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);
        initBackBtn();
        initHelpBtn();
        initViewPage();
        initTabLayout();
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(view -> finish());
    }

    private void initHelpBtn(){
        mBinding.help.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(ReimbursementActivity.this, WebViewActivity.class);
                // Passes the help page address and title under the Url and Title extra keys for
                // WebViewActivity.
                intent.putExtra("Url", "https://help.ledger.example/reimbursement.html");
                intent.putExtra("Title", "帮助");
                ReimbursementActivity.this.startActivity(intent);
            }
        });
    }

    private void initTabLayout() {
        // A transparent indicator hides the selected-tab underline.
        mBinding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        new TabLayoutMediator(mBinding.tabLayout, mBinding.pager,
                (tab, position) -> {
                    tab.setText(titles[position]);
                }
        ).attach();
    }

    private void initViewPage() {
        mBinding.pager.setAdapter(adapter);
        mBinding.pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Opens on the first tab without a scroll animation.
        mBinding.pager.setCurrentItem(0, false);
        //缓存一页
        mBinding.pager.setOffscreenPageLimit(1);
        //页面监听
        mBinding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }
}
