/*
 * Shows a refund dialog for an existing record. The amount is prefilled with the refund amount if
 * it is positive, else with the record amount. The account is prefilled with the refund account,
 * else with the source account. AccountSelectFragment can swap the account. On confirm, a new
 * RecordEntry copies the record's fields plus the refund amount and account, and
 * RecordViewModel.updateRecord receives the old and new records on the io scheduler. The dialog
 * closes only by explicit dismiss calls: on Cancel, on a successful update, or on a failed one.
 */
package com.lanrimex.hab.view;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.databinding.DialogRefundEditBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.account.dialog.AccountSelectFragment;
import com.lanrimex.hab.ui.record.RecordViewModel;
import com.lanrimex.hab.utils.ButtonHandler;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.filter.MoneyValueFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.math.BigDecimal;

public class RefundEditAlert {
    /**
     * Tag for the error log written when the update fails.
     */
    public static final String TAG = RefundEditAlert.class.getSimpleName();


    /**
     * setImageTintList, used below, exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void showRefundEditAlert(FragmentActivity activity, RecordWithClassificationEntry data) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_refund_edit, null);
        DialogRefundEditBinding dataBinding = DataBindingUtil.bind(view);

        // MoneyValueFilter, configured with length 15, shapes what can be typed.
        dataBinding.amountEdit.setFilters(new InputFilter[]{new MoneyValueFilter().setLen(15)});
        // A null or zero refund amount falls back to the record amount. For example, refundAmount
        // 0 with amount 30 shows the formatted 30, and refundAmount 12.5 shows 12.5.
        if (data.refundAmount != null && data.refundAmount.compareTo(new BigDecimal(0)) > 0) {
            dataBinding.amountEdit.setText(Utils.FormatBigDecimal(data.refundAmount));
        } else {
            dataBinding.amountEdit.setText(Utils.FormatBigDecimal(data.amount));
        }

        // If both lists are null or empty, no account is set, and the else branch below clears the
        // tint.
        if (data.refundAccountEntry != null && data.refundAccountEntry.size() > 0) {
            dataBinding.setAccount(data.refundAccountEntry.get(0));
        } else if (data.fromAccountEntry != null && data.fromAccountEntry.size() > 0) {
            dataBinding.setAccount(data.fromAccountEntry.get(0));
        }
        // Icons whose name lacks "bank" get the typeTransfer tint. Bank icons, and the no-account
        // case, are drawn with their own colours.
        if (dataBinding.getAccount() != null && !dataBinding.getAccount().icon.contains("bank")) {
            ColorStateList cs = AppCompatResources.getColorStateList(activity, R.color.typeTransfer);
            dataBinding.icon.setImageTintList(cs);
        } else {
            dataBinding.icon.setImageTintList(null);
        }

        dataBinding.accountLayout.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // An already-attached fragment with this tag is reused; otherwise a new one is
                // made.
                AccountSelectFragment selectFragment = (AccountSelectFragment) fragmentManager
                        .findFragmentByTag(AccountSelectFragment.TAG);
                if (selectFragment == null) {
                    selectFragment = new AccountSelectFragment();
                }
                Bundle bundle = new Bundle();
                // The current account is passed in so the picker can start from it.
                if (dataBinding.getAccount() != null) {
                    bundle.putSerializable(AccountSelectFragment.TAG, dataBinding.getAccount());
                } else {
                    if (data.refundAccountEntry != null && data.refundAccountEntry.size() > 0) {
                        bundle.putSerializable(AccountSelectFragment.TAG, data.refundAccountEntry.get(0));
                    } else if (data.fromAccountEntry != null && data.fromAccountEntry.size() > 0) {
                        bundle.putSerializable(AccountSelectFragment.TAG, data.fromAccountEntry.get(0));
                    }
                }
                selectFragment.setArguments(bundle);
                // The listener is replaced on every open so the selection always updates this
                // dialog's binding.
                selectFragment.listener = new AccountSelectFragment.AccountSelectListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSelected(AccountEntry entry) {
                        // A chosen account is tinted by the same "bank" rule used at startup.
                        dataBinding.setAccount(entry);
                        if (!entry.icon.contains("bank")) {
                            ColorStateList cs = AppCompatResources.getColorStateList(activity, R.color.typeTransfer);
                            dataBinding.icon.setImageTintList(cs);
                        } else {
                            dataBinding.icon.setImageTintList(null);
                        }
                    }
                };
                selectFragment.show(fragmentManager, AccountSelectFragment.TAG);
            }
        });

        AlertDialog mAlertDialog = new AlertDialog
                .Builder(activity)
                .setView(view)
                .setTitle("退款")
                .setPositiveButton("确定", (dialog, which) -> {
                    // Empty input shows a tip and returns. The dialog stays open, so the user can
                    // type an amount and confirm again.
                    if (dataBinding.amountEdit.getText().toString().equals("")) {
                        Tips.show("请输入退款金额");
                        return;
                    }
                    String refundAmountString = dataBinding.amountEdit.getText().toString().trim();
                    // The money filter leaves no bare point, so the text parses.
                    BigDecimal refundAmount = new BigDecimal(refundAmountString);

                    AccountEntry account = dataBinding.getAccount();

                    // Each confirm makes its own disposable and view model, and they live only
                    // until the update finishes.
                    CompositeDisposable mDisposable = new CompositeDisposable();
                    RecordViewModel model = new RecordViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

                    // The replacement entry copies every field of the record. Keeping uuid makes
                    // it refer to the same record.
                    RecordEntry recordEntry = new RecordEntry(data.userId, data.bookId, data.billingAt
                            , data.amount, data.fromAccountId, data.toAccountId, data.classificationId, data.type, data.remark, data.tag, data.photo);
                    recordEntry.uuid = data.uuid;
                    recordEntry.Update();
                    // createdAt is assigned after Update(), so the record's original creation time
                    // is the value that remains.
                    recordEntry.createdAt = data.createdAt;
                    recordEntry.refundAmount = refundAmount;
                    // 0 is stored when no account is chosen.
                    recordEntry.refundAccountId = account != null ? account.id : 0;
                    recordEntry.reimbursement = data.reimbursement;
                    recordEntry.handlingFee = data.handlingFee;
                    // The work runs on an io thread, and its result is delivered on the main
                    // thread so the dialog can be dismissed there.
                    Completable mObservable = model.updateRecord(data, recordEntry)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    mDisposable.add(mObservable
                            .subscribe(() -> {
                                // Both the success and failure paths dismiss explicitly, because
                                // the buttons no longer close the dialog themselves.
                                dialog.dismiss();
                                mDisposable.dispose();
                            }, throwable -> {
                                dialog.dismiss();
                                mDisposable.dispose();
                                Tips.show("修改账单失败");
                                Log.e(TAG, "修改账单失败", throwable);
                            }));
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create();

        //替换按钮处理器，点击按钮后对话框不自动关闭
        try {
            // This reaches into AlertDialog's private mAlert and then its mHandler. If either
            // field is missing, the exception is swallowed, the default handler stays, and the
            // buttons close the dialog as usual.
            Field field = mAlertDialog.getClass().getDeclaredField("mAlert");
            field.setAccessible(true);
            Object object = field.get(mAlertDialog);
            field = object.getClass().getDeclaredField("mHandler");
            field.setAccessible(true);
            field.set(object, new ButtonHandler(mAlertDialog));
        } catch (Exception e) {

        }

        // Shown only after the handler swap, so the first click already uses ButtonHandler.
        mAlertDialog.show();
    }

}
