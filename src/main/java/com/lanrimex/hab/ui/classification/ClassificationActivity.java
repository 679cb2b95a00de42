/*
 * Hosts two pages of classifications that cannot be swiped, expense at position 0 and income at
 * position 1, along with their floating add buttons. The "Type" intent extra picks the starting
 * page. onInit reads the user role and the starting type, then wires the pager, the tabs and the
 * buttons in that order, because the tab mediator can only attach once the pager has an adapter.
 * Exactly one add button is shown, the one matching the current page, and both stay gone when the
 * role is below 3. The two buttons are exposed as public fields so each page fragment can slide
 * its own button away while its list scrolls.
 */
package com.lanrimex.hab.ui.classification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.ActivityClassificationBinding;
import com.lanrimex.hab.ui.classification.edit.ClassificationEditActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.UIUtils;

public class ClassificationActivity extends BaseActivity {
    public static final String TAG = "ClassificationActivity";
    public static final String Type = "Type";
    /**
     * Tab labels indexed by pager position, expense then income, so a position doubles as the type
     * value used for pages and for new entries.
     */
    public static final String[] titles = new String[]{"支出", "收入"};
    /**
     * Read by ClassificationFragment, which animates the button belonging to its own page.
     */
    public FloatingActionButton fabOutlayAdd;
    public FloatingActionButton fabIncomeAdd;
    ClassificationAdapter adapter;
    /**
     * Both the page index and the classification type: 0 for expense, 1 for income.
     */
    int type;
    private ActivityClassificationBinding mBinding;
    private int role;

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    private void initFab() {
        // Roles below 3 get no add buttons at all; the page callback repeats this check so that
        // switching pages never brings them back.
        if (role < 3) {
            mBinding.outlayAdd.setVisibility(View.GONE);
            mBinding.incomeAdd.setVisibility(View.GONE);
            return;
        }
        if (type == 0) {
            mBinding.outlayAdd.show();
            mBinding.incomeAdd.hide();
        } else {
            mBinding.incomeAdd.show();
            mBinding.outlayAdd.hide();
        }
        UIUtils.setAddButtonPosition(this, mBinding.outlayAdd);
        UIUtils.setAddButtonPosition(this, mBinding.incomeAdd);
        //点击添加按钮
        mBinding.outlayAdd.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Creates a blank expense entry (type 0) and hands it to the edit screen, which
                // starts from this empty record.
                ClassificationEntry classificationEntry = new ClassificationEntry();
                classificationEntry.type = 0;
                Intent intent = new Intent(ClassificationActivity.this, ClassificationEditActivity.class);
                intent.putExtra(ClassificationEditActivity.TAG, classificationEntry);
                startActivity(intent);
            }
        });
        mBinding.incomeAdd.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                ClassificationEntry classificationEntry = new ClassificationEntry();
                // Same as the expense button, but typed 1 so the new entry is created under
                // income.
                classificationEntry.type = 1;
                Intent intent = new Intent(ClassificationActivity.this, ClassificationEditActivity.class);
                intent.putExtra(ClassificationEditActivity.TAG, classificationEntry);
                startActivity(intent);
            }
        });
    }

    private void initTabLayout() {
        // Labels each tab from titles by position; attach needs the pager adapter to be set
        // already, which is why onInit calls initViewPage first.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.pager, (tab, position) ->
                tab.setText(titles[position]))
                .attach();
        //隐藏选中指示条
        mBinding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
    }

    private void initViewPage() {

        mBinding.pager.setAdapter(adapter);
        mBinding.pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //不允许左右滑动
        mBinding.pager.setUserInputEnabled(false);
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // rebuild the other list.
        mBinding.pager.setOffscreenPageLimit(1);
        // Opens on the requested page without animation; the callback below is registered
        // afterwards, so the starting button state comes from initFab rather than from
        // onPageSelected.
        mBinding.pager.setCurrentItem(type, false);

        mBinding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (role < 3) {
                    mBinding.outlayAdd.setVisibility(View.GONE);
                    mBinding.incomeAdd.setVisibility(View.GONE);
                    return;
                }
                if (position == 0) {
                    mBinding.outlayAdd.show();
                    mBinding.incomeAdd.hide();
                } else {
                    mBinding.incomeAdd.show();
                    mBinding.outlayAdd.hide();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityClassificationBinding) getDataBinding();
        adapter = new ClassificationAdapter(this);
        role = App.getINSTANCE().getRole();
        // A missing extra defaults to expense, and any value above 1 is folded back to 0 because
        // the pager only has positions 0 and 1.
        type = getIntent().getIntExtra(Type, 0);
        if (type > 1) {
            type = 0;
        }
        // Lets the layout extend under the status bar and pads the title box by the status bar
        // height instead, so the title stays below it.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        fabOutlayAdd = mBinding.outlayAdd;
        fabIncomeAdd = mBinding.incomeAdd;
        initBackBtn();
        initViewPage();
        initTabLayout();
        initFab();
    }
}
