/*
 * Shows a bottom-sheet dialog listing the accounts returned by getAccountsWithoutDebts, grouped by
 * type, and hands the tapped account back. onCreateDialog inflates and binds the layout, reads the
 * current account and side flag from the arguments, builds the adapter and starts an asynchronous
 * load. getAccounts turns the result into sections with convertAccounts and restores the previous
 * selection. A tap goes through send, which notifies the activity listener and, if a target
 * fragment is set, that fragment's onActivityResult; the sheet is then hidden. onStart sizes the
 * sheet to three quarters of the screen, and onDestroy drops the pending query.
 */
package com.lanrimex.hab.ui.account.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseBottomSheetDialogFragment;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.databinding.DialogAccountSelectBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.ui.account.AccountViewModel;
import com.lanrimex.hab.utils.Tips;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 账户选择弹框界面
 */

public class AccountSelectFragment extends BaseBottomSheetDialogFragment {

    /**
     * Also serves as the key for the current account in the arguments and for the chosen account
     * in the result Intent.
     */
    public static final String TAG = AccountSelectFragment.class.getSimpleName();

    public static final int ACCOUNT_DIALOG_REQUEST_CODE = 1;
    /**
     * Key for the boolean side flag, read from the arguments in onCreateDialog and echoed back
     * unchanged in the result Intent.
     */
    public static final String SIDE = "Side";
    public interface AccountSelectListener {
        void onSelected(AccountEntry bank);
    }

    private BottomSheetBehavior mBehavior;
    public AccountSelectListener listener;
    private DialogAccountSelectBinding mBinding;
    private AccountViewModel mViewModel;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * getAccounts hands this same list instance to setNewData, so the click handler's mData.get(i)
     * indexes exactly the rows the adapter shows.
     */
    private List<SectionEntry> mData = new ArrayList<>();

    private boolean side;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_account_select;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void lazyInitData() {
    }

    /**
     * 将原始账户数据转换成适配器中SectionEntry需要的数据结构
     *
     * @param accounts 账户数据
     * @return 适配器数据
     */
    private List<SectionEntry> convertAccounts(List<AccountEntry> accounts) {

        List<SectionEntry> mData = new ArrayList<>();
        // Buckets exist only for types 0 to 3. An account of any other type makes mapAccounts.get
        // return null, and requireNonNull then throws NullPointerException.
        Map<Integer, List<AccountEntry>> mapAccounts = new HashMap<>();
        mapAccounts.put(0, new ArrayList<>());
        mapAccounts.put(1, new ArrayList<>());
        mapAccounts.put(2, new ArrayList<>());
        mapAccounts.put(3, new ArrayList<>());

        for (int i = 0; i < accounts.size(); i++) {
            Objects.requireNonNull(mapAccounts.get(accounts.get(i).type)).add(accounts.get(i));
        }

        // Each non-empty bucket yields a header followed by its accounts, and the header's
        // sumAmount adds up their amounts. For example, two type-1 accounts of 100 and 50 give
        // [header(sum 150), account, account]; empty types produce no header.
        for (Map.Entry<Integer, List<AccountEntry>> am : mapAccounts.entrySet()) {
            if (am.getValue().size() > 0) {
                AccountSumAmountEntry asa = new AccountSumAmountEntry(am.getKey(), getTypeStr(am.getKey()), new BigDecimal(0));
                mData.add(new SectionEntry(true, asa));
                for (int i = 0; i < am.getValue().size(); i++) {
                    asa.sumAmount = asa.sumAmount.add(am.getValue().get(i).amount);
                    mData.add(new SectionEntry(false, am.getValue().get(i)));
                }
            }
        }

        return mData;
    }

    /**
     * 获取账户列表
     */
    private void getAccounts() {
        // The loading layout shows while the query runs and is replaced by the list or by the
        // empty layout.
        adapter.setEmptyView(R.layout.layout_loading);
        mDisposable.add(mViewModel.getAccountsWithoutDebts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accounts -> {
                    if (accounts == null || accounts.size() == 0) {
                        mData = new ArrayList<>();
                        adapter.setNewData(mData);
                        adapter.setEmptyView(R.layout.layout_empty);
                    } else {
                        mData = convertAccounts(accounts);
                        adapter.setNewData(mData);
                        // 如果有当前账户，重新设定选中项
                        if (curData != null) {
                            // Selection is restored by matching curData's id against every content
                            // row of the freshly built list, since its positions are not known in
                            // advance.
                            adapter.setSelectById(curData.id);
                        }
                    }
                }, e -> {
                    Tips.show("获取账户列表失败");
                    Log.e(TAG, "获取账户列表失败", e);
                }));
    }


    // 当前传递过来的选中账户信息
    private AccountEntry curData;

    /**
     * 获取账户类型的文字显示
     *
     * @param type 类型
     * @return 对应文字
     */
    private String getTypeStr(int type) {
        String[] types = getResources().getStringArray(R.array.account_type_array);
        // Out-of-range types map to an empty label instead of throwing.
        if (type < 0 || type >= types.length) {
            return "";
        }
        return types[type];
    }

    /**
     * 定义列表适配器
     */
    private AccountSelectAdapter adapter;

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        adapter = new AccountSelectAdapter(R.layout.item_account_select_content, R.layout.item_account_select_header, mData);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // clickItem updates the flags and stored id before send reads the entry; hiding the sheet
        // afterwards closes the dialog.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            adapter.clickItem(i);
            SectionEntry se = mData.get(i);
            // 回传选中的账户
            send(se);
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        mBinding.rvList.setAdapter(adapter);
    }

    /**
     * The target fragment set here is what send reports to; without one, only the activity
     * listener hears about the selection.
     */
    public static AccountSelectFragment newInstance(Fragment fragment, int targetRequestCode) {
        AccountSelectFragment newFragment = new AccountSelectFragment();
        newFragment.setTargetFragment(fragment, targetRequestCode);
        return newFragment;
    }

    /**
     * The listener is called first whether or not a target exists. dismiss runs only on the
     * target-fragment path, while the click handler hides the sheet in either case.
     */
    private void send(SectionEntry res) {
        if (listener != null) {
            listener.onSelected((AccountEntry) res.getObject());
        }
        Fragment fragment = getTargetFragment();
        if (fragment == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(TAG, (AccountEntry) res.getObject());
        intent.putExtra(SIDE, side);
        // onActivityResult is called directly on the target with RESULT_OK, the account under TAG
        // and the side flag under SIDE.
        fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    /**
     * 布局文件中处理点击事件方法
     */
    public void doClick(View view) {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * 设置初始高度为屏幕高度的四分之三
     */
    protected int getPeekHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // 屏幕高度
        int height = dm.heightPixels;
        // Integer division drops the remainder: 2400 px gives 2400 - 600 = 1800, and 2401 px gives
        // 2401 - 600 = 1801.
        return height - (height / 4);
    }

    /**
     * 获取当前的activity，如果它实现了接口则作为监听器
     *
     * @param context 当前上下文
     */
    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        // An activity that does not implement AccountSelectListener is accepted silently; listener
        // keeps its previous value and results reach only the target fragment.
        try {
            listener = (AccountSelectFragment.AccountSelectListener) context;
        } catch (ClassCastException e) {
        }
    }

    /**
     * 配置底部模态弹框窗体
     *
     * @param savedInstanceState 组件状态
     * @return 弹框对象
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        final View contentView = View.inflate(getContext(), R.layout.dialog_account_select, null);
        dialog.setContentView(contentView);
        // The behavior is taken from the content view's parent, the sheet container the dialog
        // wraps it in; doClick and the click handler hide the sheet through it.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mBinding = DataBindingUtil.bind(contentView);
        mViewModel = new AccountViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        // 初始化本模态窗口传入参数
        if (getArguments().getSerializable(TAG) != null) {
            curData = (AccountEntry) getArguments().getSerializable(TAG);
        }

        side = getArguments().getBoolean(SIDE);

        // 初始化
        mBinding.rvList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mBinding.rvList.addItemDecoration(new GridSectionAverageGapItemDecoration(0f, 0f, 0f, 0f));

        // initAdapter must run before getAccounts, which sets the empty view on the adapter.
        initAdapter();
        getAccounts();
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the in-flight query so its callbacks no longer reach the adapter after
        // destruction.
        mDisposable.clear();
    }

    /**
     * 定义默认展开为 peek 的高度
     */
    @Override
    public void onStart() {
        super.onStart();

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the container the material BottomSheetDialog places the content
        // in. Setting both its height and its peek height to getPeekHeight, then expanding it,
        // opens the sheet at three quarters of the screen.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if(bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet
                    .getLayoutParams();

            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Removing this fragment first lets show be called on an instance that is already added
        // without adding it twice; any exception is only printed.
        try {
            manager
                    .beginTransaction()
                    .remove(this)
                    .commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
