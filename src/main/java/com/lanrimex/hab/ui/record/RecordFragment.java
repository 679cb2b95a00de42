/*
 * Builds the screen for entering a new money record or editing an existing one, as an outlay (Type
 * 0), income (1) or transfer (2). onInit reads the launch arguments into fields, initView wires
 * every widget from them, and the database loads then run on an IO thread and report back on the
 * main thread. Those loads fill the classification grid, pick a default account from the account
 * history and show the budget for the selected classification. The keyboard's confirm button sends
 * the form to insert or update; both read the shared account, date, fee, image and reimbursement
 * fields the widgets have set.
 */
package com.lanrimex.hab.ui.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountLogEntry;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.databinding.FragmentRecordBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.account.dialog.AccountSelectFragment;
import com.lanrimex.hab.ui.chart.Process;
import com.lanrimex.hab.ui.classification.dialog.ChildClassificationSelectFragment;
import com.lanrimex.hab.ui.record.dialog.RecordImageFragment;
import com.lanrimex.hab.utils.Converter;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.ImageUtils;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.HandingFeeEditAlert;
import com.lanrimex.hab.view.KeyboardView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class RecordFragment extends BaseFragment {
public static final String TAG = RecordFragment.class.getSimpleName();
  /**
   * Text and picker accent colours, indexed directly by Type: outlay at 0, income at 1, transfer
   * at 2.
   */
  public static final int[] colors = new int[]{R.color.typeOutlay, R.color.typeIncome, R.color.typeTransfer};

  private FragmentRecordBinding mBinding;
  private RecordViewModel mViewModel;
  /**
   * Set to true once the account is fixed by hand or by an edited record, so getAccountLog stops
   * replacing it with the remembered account.
   */
  private boolean selfSelectRecordAccount = false;

  private static final String TAG_DATE_PICKER_DIALOG = "DatePickerDialog";// 日期对话框标识
  private static final String TAG_TIME_PICKER_DIALOG = "TimePickerDialog";// 时间对话框标识

  /**
   * Handles kept so a running query can be removed from mDisposable before a newer one of the same
   * kind is added, or once its result has arrived.
   */
  Disposable getLastAccountAction, getAccountLogAction, insertAction, getBudgetAction, classificationSumDataAction, classificationAction;

  /**
   * Preference that decides how the account history is read and written: "classification"
   * remembers one account per classification, "unite" remembers one shared account under id -1,
   * and "no" turns the lookup off.
   */
  private String recordAccount;

  // 0 支出，1 收入，2 转账
  private int Type = 0;

  /**
   * Argument keys read in onInit; each one, when present, prefills the form for that case.
   */
  public static final String Debt = "Debt";// 债务还款或收款的账户
  public static final String Repayment = "Repayment";// 还款
  public static final String Account = "Account";
  public static final String RecordTime = "RecordTime";// 记录时间
  public static final String TYPE = "Type";
  /**
   * Reimbursement state: 0 for none, 1 and 2 for the two states the edit mode cycles through; a
   * new record only toggles between 0 and 1.
   */
  private int reimbursement = 0;

  /**
   * The record being edited, or null when a new record is being entered; many setup methods branch
   * on this.
   */
  private RecordWithClassificationEntry data;

  /**
   * Classification tree after Converter.SecondaryClassification, shown by classificationAdapter
   * and handed to it again after a child classification is picked.
   */
  List<ClassificationEntry> secondaryClassification;
  private ClassificationEntry subClassification;
  private ClassificationAdapter classificationAdapter = new ClassificationAdapter();

  /**
   * Account passed in by the caller; it overrides every other source of the default account and
   * also turns off the history lookup.
   */
  private AccountEntry account;
  private AccountEntry fromAccount;
  private AccountEntry toAccount;
  private AccountEntry repayment;
  private AccountEntry debt;
  /**
   * Date the record is saved with. It starts as today, is replaced by the edited record's billing
   * date, then by a RecordTime argument, and later by the pickers.
   */
  private Date mCurrentChooseDate = DateUtils.getTodayDate();
  private Calendar mCurrentChooseCalendar = Calendar.getInstance();
  private boolean showRecordTime;
  /**
   * Fee saved with the record; it stays zero unless an edited record carries one or the fee dialog
   * sets one.
   */
  private BigDecimal handingFee = new BigDecimal(0);

  Badge imageBadge = null;

  List<LocalMedia> recordImages;

  /**
   * Builds the click handler for an account field; side is true for the source (from) account and
   * false for the target. For outlay and income the picker is preloaded with the current account
   * of that type, and for transfers with the clicked side's account plus the side flag. The picker
   * is created with request code 1, and onActivityResult reads the chosen account back under that
   * code.
   */
  private CustomClickListener accountClick(boolean side) {
    return new CustomClickListener() {
      @Override
      protected void onSingleClick() {
        // When the clicked side already holds an account whose type is above 3, the click does
        // nothing, so that account cannot be swapped out here.
        if (side && fromAccount != null && fromAccount.type > 3) {
          return;
        } else if (!side && toAccount != null && toAccount.type > 3) {
            return;
        }
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        // An existing picker found under the tag is reused, so repeated clicks do not stack up new
        // instances.
        AccountSelectFragment accountSelectDialog = (AccountSelectFragment) manager.findFragmentByTag(AccountSelectFragment.TAG);
        if (accountSelectDialog == null) {
          accountSelectDialog = AccountSelectFragment.newInstance(RecordFragment.this, 1);
        }
        Bundle accountSelectBundle = new Bundle();
        if (Type == 0 && fromAccount != null) {
          accountSelectBundle.putSerializable(AccountSelectFragment.TAG, fromAccount);
        } else if (Type == 1 && toAccount != null) {
          accountSelectBundle.putSerializable(AccountSelectFragment.TAG, toAccount);
        } else if (Type == 2) {
          if (side) {
            if (fromAccount != null) {
              accountSelectBundle.putSerializable(AccountSelectFragment.TAG, fromAccount);
            }
          } else {
            if (toAccount != null) {
              accountSelectBundle.putSerializable(AccountSelectFragment.TAG, toAccount);
            }
          }
          // Only transfers send the side flag; onActivityResult reads it back to know which of the
          // two accounts to replace.
          accountSelectBundle.putBoolean("Side", side);
        }
        accountSelectDialog.setArguments(accountSelectBundle);
        accountSelectDialog.show(manager, AccountSelectFragment.TAG);
      }
    };
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_record;
  }

  @Override
  protected void lazyInitData() {

  }

  @Override
  protected void onInit(@Nullable Bundle savedInstanceState) {
    // Arguments must be present, because getArguments() is dereferenced with no null check. Fields
    // are filled before initView runs, since every setter there reads them.
    mBinding = (FragmentRecordBinding) getDataBinding();
    mViewModel = new RecordViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
    showRecordTime = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getBoolean("show_record_time", false);
    recordAccount = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("record_account", "classification");
    Type = getArguments().getInt(TYPE);
    // A record under TAG switches the screen to edit mode. It also marks the account as chosen, so
    // the history lookup leaves the record's own accounts alone.
    if (getArguments().getSerializable(TAG) != null) {
      data = (RecordWithClassificationEntry) getArguments().getSerializable(TAG);
      selfSelectRecordAccount = true;
      mCurrentChooseDate = data.billingAt;
    }
    if (getArguments().getSerializable(Repayment) != null) {
      repayment = (AccountEntry) getArguments().getSerializable(Repayment);
    }
    if (getArguments().getSerializable(Account) != null) {
      account = (AccountEntry) getArguments().getSerializable(Account);
    }
    if (getArguments().getSerializable(Debt) != null) {
      debt = (AccountEntry) getArguments().getSerializable(Debt);
    }
    // Checked after the edited record, so an explicit RecordTime replaces data.billingAt as the
    // starting date.
    if (getArguments().getSerializable(RecordTime) != null) {
      mCurrentChooseDate = (Date) getArguments().getSerializable(RecordTime);
    }
    // The views are wired first; the classification and budget loads then fill them in
    // asynchronously.
    initView();
    getClassifications();
    getBudget();
  }

  private void initView() {
    // The setters below share state through the fields, and their order matters. setAmount and
    // setKeyboard both prefill from data, repayment and debt, and setAccount applies its sources
    // in turn so the later ones win.
    mBinding.setType(Type);
    setAmountLayout();
    setAmount();
    setKeyboard();
    setRemark();
    setReimbursementBtn();
    setRecordAt();
    setClassification();
    setAccount();
    setImageLayout();
    setHandingFee();
    setSelectedClassification();
  }

  /**
   * 获取分类
   * 1.根据type获取数据
   */
  private void getClassifications() {
    // Loads the classifications for the current Type. If the list is not empty, it selects one and
    // then asks for the remembered account of that selection.
    mDisposable.add(mViewModel.getClassifications(Type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> {
          secondaryClassification = Converter.SecondaryClassification(list);
          classificationAdapter.setNewData(secondaryClassification);
          if (list.size() > 0) {
            if (data != null) {
              // In edit mode the record's classification is selected. If its id is not in the
              // list, getClassificationId comes back below 0 and the first item is taken instead.
              classificationAdapter.setSelectById(data.classificationId);
              if (classificationAdapter.getClassificationId() < 0) {
                classificationAdapter.clickItem(0);
              }
            } else {
              classificationAdapter.clickItem(0);
            }
            // The list is handed to the adapter again after the selection changes, and the chosen
            // item is bound to the header.
            classificationAdapter.setNewData(secondaryClassification);
            mBinding.setClassification(classificationAdapter.getCurrentItem());
            getAccountLog();
          }
        }, throwable -> {
          Tips.show("获取分类数据失败");
          Log.e(TAG, "初始化类型失败", throwable);
        })
    );
  }

  /**
   * 获取账户历史
   */
  private void getAccountLog() {
    // 不是手动选择记录的账户，才执行，否则可能会覆盖手动选择的记录
  if (selfSelectRecordAccount) return;
    // A caller-supplied account always wins, so no lookup is done.
    if (account != null) return;
    if (recordAccount.equals("no")) return;

    // With -1 the lookup reads the shared "unite" history; in "classification" mode it uses the
    // selected classification's id.
    long classificationId = -1;
    if (recordAccount.equals("classification")) {
      classificationId = classificationAdapter.getClassificationId();
    }
    // A two-step lookup: first the account-log entries for the classification id, then the account
    // for the accountId of the first entry returned. The result sets fromAccount for outlay or
    // toAccount for income; transfers are left unchanged.
    mDisposable.add(getAccountLogAction = mViewModel.getAccountLog(classificationId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> {
          // The handle is dropped from the composite once the result has arrived; the nested
          // subscription below does the same with its own handle.
          mDisposable.remove(getAccountLogAction);
          // No history for this classification clears the previously chosen account, so an account
          // carried over from another classification is not kept.
          if (list.size() == 0) {
            if (Type == 0) {
              fromAccount = null;
              setAccountName(null);
            } else if (Type == 1) {
              toAccount = null;
              setAccountName(null);
            }
            return;
          }
          mDisposable.add(getLastAccountAction = mViewModel.getAccountById(list.get(0).accountId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(accountEntry -> {
                mDisposable.remove(getLastAccountAction);
                if (Type == 0) {
                  fromAccount = accountEntry;
                  setAccountName(fromAccount.name);
                } else if (Type == 1) {
                  toAccount = accountEntry;
                  setAccountName(toAccount.name);
                }
              }, throwable -> {
                Log.e(TAG, "获取账户历史失败", throwable);
              })
          );
        }, throwable -> {
          Log.e(TAG, "获取账户历史失败", throwable);
        })
    );
  }

  /**
   * Budgets keyed by classification id; the key -1 holds the overall budget that applies when a
   * classification has none of its own.
   */
  private Map<Long, BudgetEntry> budgets;

  private void getBudget() {
    // Budgets are only looked up for outlay records.
    if (Type != 0) {
      return;
    }
    if (getBudgetAction != null) {
      mDisposable.remove(getBudgetAction);
    }
    mDisposable.add(getBudgetAction = mViewModel.getBudget()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> {
          // The map is created even when the list is empty, so judgingBudget sees an empty map and
          // shows nothing.
          budgets = new HashMap<>();
          if (list == null || list.size() <= 0) {
            return;
          }

          for (BudgetEntry b : list) {
            // used is reset before the month's sums are added in getClassificationSumData.
            b.used = new BigDecimal(0);
            budgets.put(b.classificationId, b);
          }

          getClassificationSumData();
        }, throwable -> {
          Tips.show("获取预算失败");
          Log.e(TAG, "获取预算失败", throwable);
        })
    );
  }

  /**
   * Fills in each budget's used amount for the current month. It gets the per-classification
   * outlay sums, then the full outlay classification list including disabled ones, and folds the
   * sums into a tree with Process.Tree.
   */
  private void getClassificationSumData() {
    if (classificationSumDataAction != null) {
      mDisposable.remove(classificationSumDataAction);
    }
    mDisposable.add(classificationSumDataAction = mViewModel.getClassificationSumAmount(0, DateUtils.getCurrentMonthStart(), DateUtils.getCurrentMonthEnd())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(sumAmounts -> {
          if (classificationAction != null) {
            mDisposable.remove(classificationAction);
          }
          mDisposable.add(classificationAction = mViewModel.getClassificationsWithDisable(0)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(classifications -> {
                final List<SumAmountWithIdEntry> sumList = Process.Tree(sumAmounts, classifications);

                // The overall budget (key -1) gets the total of all items in the tree. For
                // example, tree items of 30 and 70 give it a used amount of 100.
                BudgetEntry budgetEntry = budgets.get(-1L);
                if (budgetEntry != null) {
                  budgetEntry.used = new BigDecimal(0);
                }
                for (SumAmountWithIdEntry item : sumList) {
                  if (budgetEntry != null) {
                    budgetEntry.used = budgetEntry.used.add(item.sumAmount);
                  }

                  // A classification with its own budget takes its own sum, and the summary item
                  // is kept on the budget entry.
                  if (budgets.containsKey(item.id)) {
                    budgets.get(item.id).used = item.sumAmount;
                    budgets.get(item.id).sumAmount = item;
                  }
                }
                // Called only after the sums are in, so the budget shown has its used amount
                // filled.
                judgingBudget();
              }, throwable -> {
                Log.e(TAG, "获取统计分类数据失败", throwable);
              })
          );
        }, throwable -> {
          Log.e(TAG, "获取统计数据失败", throwable);
        }));
  }

  /**
   * Binds the budget for the selected classification. It uses the classification's own budget
   * first, then the overall -1 budget, otherwise null. Nothing is bound until both a selection and
   * a non-empty budget map exist, because the loads can finish in either order.
   */
  private void judgingBudget() {
    if (classificationAdapter == null
        || classificationAdapter.getCurrentItem() == null) {
      return;
    }

    if (budgets == null || budgets.size() == 0) {
      return;
    }

    ClassificationEntry classification = classificationAdapter.getCurrentItem();
    if (budgets.containsKey(classification.id)) {
      mBinding.setBudge(budgets.get(classification.id));
    } else if (budgets.containsKey(-1L)) {
      mBinding.setBudge(budgets.get(-1L));
    } else {
      mBinding.setBudge(null);
    }
  }


  /**
   * 设置keyboardView，绑定数字改变事件
   * 绑定完成事件
   */
  private void setKeyboard() {
    // The keyboard takes 30% of the window height; on a 2000 px tall window that is 600 px.
    Point windowSize = UIUtils.getWindowSize(requireContext());
    int keyHeight = (int) (windowSize.y * 0.3);
    ViewGroup.LayoutParams layoutParams = mBinding.keyboard.getLayoutParams();
    layoutParams.height = keyHeight;
    mBinding.keyboard.setLayoutParams(layoutParams);

    mBinding.keyboard.setType(Type);
    mBinding.keyboard.setOnBtnClickListener(new KeyboardView.OnBtnClickListener() {
      @Override
      public void onConfirmClick(Boolean again) {
        // A transfer needs at least one account chosen before it can be saved; outlay and income
        // can be saved without one.
        if (Type == 2 && fromAccount == null && toAccount == null) {
          Tips.show("您还没有选择账户");
          return;
        }
        // The existence of data decides whether confirm updates or inserts. The again flag only
        // matters for inserts, where it keeps the screen open for the next record.
        if (data != null) {
          update();
        } else {
          insert(again);
        }
      }

      @Override
      public void onNumberChange(Double number, String expression) {
        // The amount text set here is what insert and update later parse into a BigDecimal.
        mBinding.amount.setText(Utils.FormatDouble(number));
        mBinding.expression.setText(expression);
      }
    });

    // 如果是修改记录的话
    if (data != null) {
      mBinding.keyboard.setUpdateMode(data.amount.doubleValue());
    }

    // 如果是还款的话，就填入对应的还款金额.
    if (repayment != null) {
      // The sum of amount and unpaidAmount, rounded half up to two places, is prefilled only when
      // it is negative, as its absolute value. For example, -300 plus -50.456 gives -350.456,
      // which rounds to -350.46, so 350.46 is entered.
      BigDecimal bigDecimal = repayment.amount.add(repayment.unpaidAmount).setScale(2, RoundingMode.HALF_UP);
      if (bigDecimal.compareTo(new BigDecimal(0)) < 0) {
        mBinding.keyboard.setNumber(repayment.amount.add(repayment.unpaidAmount).setScale(2, RoundingMode.HALF_UP).abs().doubleValue());
      }
    }

    // For a debt entry that is not an addition, the keyboard starts with the absolute debt amount.
    if (debt != null && !debt.extraIsAppend) {
      mBinding.keyboard.setNumber(debt.amount.abs().doubleValue());
    }
  }

  /**
   * Tapping the amount area hides the system soft keyboard, so the custom keypad stays usable
   * while focus may still be on the remark field.
   */
  private void setAmountLayout() {
    mBinding.amountLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 设置键盘不显示
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
    });
  }

  private void setAmount() {
    // The amount colour follows the record type through the colors table.
    mBinding.amount.setTextColor(getResources().getColor(colors[Type]));

    if (data != null) {
      mBinding.amount.setText(Utils.FormatBigDecimalForInput(data.amount));
      mBinding.expression.setText("");
    }

    // The same rounded sum of amount and unpaidAmount as in setKeyboard. A result of zero or more
    // shows 0 with an empty expression; a negative result shows its absolute value in both fields.
    if (repayment != null) {
      mBinding.amount.setText(Utils.FormatBigDecimalForInput((repayment.amount.add(repayment.unpaidAmount))
          .setScale(2, RoundingMode.HALF_UP).compareTo(new BigDecimal(0)) >= 0 ?
          new BigDecimal(0) :
          (repayment.amount.add(repayment.unpaidAmount)).setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal(-1))));
      mBinding.expression.setText((repayment.amount.add(repayment.unpaidAmount))
          .setScale(2, RoundingMode.HALF_UP).compareTo(new BigDecimal(0)) >= 0 ?
          "" :
          Utils.FormatBigDecimalForInput((repayment.amount.add(repayment.unpaidAmount))
              .setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal(-1))));
    }

    // Only a borrow account with a negative amount, or a lend account with a positive one, is
    // prefilled, and only when the entry is not an addition to the debt.
    if (debt != null) {
      if (debt.type == AccountEntry.TYPE_BORROW && debt.amount.compareTo(new BigDecimal(0)) < 0) {
        if (!debt.extraIsAppend) {
          mBinding.amount.setText(Utils.FormatBigDecimalForInput(debt.amount.abs()));
          mBinding.expression.setText(Utils.FormatBigDecimalForInput(debt.amount.abs()));
        }
      } else if (debt.type == AccountEntry.TYPE_LEND && debt.amount.compareTo(new BigDecimal(0)) > 0) {
        if (!debt.extraIsAppend) {
          mBinding.amount.setText(Utils.FormatBigDecimalForInput(debt.amount.abs()));
          mBinding.expression.setText(Utils.FormatBigDecimalForInput(debt.amount.abs()));
        }
      }
    }
  }

  private void setClassification() {
    // Four classifications per row.
    mBinding.recordClassification.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    mBinding.recordClassification.setAdapter(classificationAdapter);
    // A tap selects the classification, refreshes the header, the remembered account and the
    // budget, and opens the child picker (request code 9) when the classification has children.
    classificationAdapter.setOnItemClickListener((adapter, view, position) -> {
      classificationAdapter.clickItem(position);
      ClassificationEntry classification = classificationAdapter.getCurrentItem();
      mBinding.setClassification(classification);
      getAccountLog();
      judgingBudget();
      if (classification.child != null && classification.child.size() > 0) {
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        ChildClassificationSelectFragment dialog = (ChildClassificationSelectFragment) manager.findFragmentByTag(ChildClassificationSelectFragment.TAG);
        if (dialog == null) {
          dialog = ChildClassificationSelectFragment.newInstance(RecordFragment.this, 9);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(ChildClassificationSelectFragment.TAG, classification);
        dialog.setArguments(bundle);
        dialog.show(manager, ChildClassificationSelectFragment.TAG);
      }
    });
    classificationAdapter.setEmptyView(R.layout.layout_empty);
  }

  /**
   * Lets the header reopen the child picker for the bound classification, which is only possible
   * when it has children.
   */
  private void setSelectedClassification() {
    mBinding.selectedClassification.setOnClickListener(new CustomClickListener() {
      @Override
      protected void onSingleClick() {
        ClassificationEntry classification = mBinding.getClassification();
        if (classification != null && classification.child != null && classification.child.size() > 0) {
          FragmentManager manager = requireActivity().getSupportFragmentManager();
          ChildClassificationSelectFragment dialog = (ChildClassificationSelectFragment) manager.findFragmentByTag(ChildClassificationSelectFragment.TAG);
          if (dialog == null) {
            dialog = ChildClassificationSelectFragment.newInstance(RecordFragment.this, 9);
          }
          Bundle bundle = new Bundle();
          bundle.putSerializable(ChildClassificationSelectFragment.TAG, classification);
          dialog.setArguments(bundle);
          dialog.show(manager, ChildClassificationSelectFragment.TAG);
        }
      }
    });
  }

  /**
   * Returns length characters, each drawn uniformly from the 62 letters and digits; a length of 0
   * gives an empty string.
   */
  public static String getRandomString(int length) {  //length表示生成字符串的长度
    Random random = new Random();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < length; i++) {
      int number = random.nextInt(62);
      sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(number));
    }
    return sb.toString();
  }


  private int recordLimit = 0;
  private int dayLimit = 0;
  private int maxDayRecord = 100;
  private int maxRecord = 100000;
  private Date time = DateUtils.getDate(2017, 1, 1);

  private void testRecord() {
    if (Type != 0) {
      return;
    }

    if (dayLimit >= maxDayRecord) {
      if (time.getDay() == 1) {
        Tips.show("时间:" + DateUtils.getFullDate(time));
      }
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(time);
      calendar.add(Calendar.DAY_OF_MONTH, 1);
      time = calendar.getTime();

      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
      String now = format.format(DateUtils.getTodayDate());
      String date = format.format(time);
      if (now.equals(date)) {
        Tips.show("生成完成，共" + String.valueOf(recordLimit) + "条数据");
        return;
      }
      dayLimit = 0;
    }

    RecordEntry data = new RecordEntry(
        0,
        0,
        time,
        new BigDecimal(10000 * Math.random()),
        0,
        0,
        classificationAdapter.getData().get((int) (Math.random() * classificationAdapter.getData().size())).id,
        Type,
        getRandomString((int) (100 * Math.random())),
        "",
        ""
    );

    mDisposable.add(mViewModel.insertRecord(data)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> {
          dayLimit += 1;
          recordLimit += 1;

          testRecord();
        }, throwable -> {
          Tips.show("新增记录失败");
          Log.e(TAG, "新增记录失败", throwable);
        })
    );
  }

  /**
   * Builds a new record from the form. Account ids default to 0 when no account is chosen, and
   * user and book ids come from the app instance. Transfers first look up their system
   * classification; the others save straight away. The keyboard is disabled so a second confirm
   * cannot fire while the save runs.
   */
  private void insert(Boolean again) {
    mBinding.keyboard.setKeyboardEnable(false);
    long userId = App.getINSTANCE().getCurrentUserId();
    long bookId = App.getINSTANCE().getBookId();
    BigDecimal amount = new BigDecimal(mBinding.amount.getText().toString());
    long fromId = fromAccount != null ? fromAccount.id : 0;
    long toId = toAccount != null ? toAccount.id : 0;

    long classificationId = classificationAdapter.getClassificationId();

    RecordEntry data = new RecordEntry(
        userId, bookId, mCurrentChooseDate, amount, fromId, toId, classificationId, Type, mBinding.remark.getText().toString(), "",
        ImageUtils.GetImages(recordImages)
    );

    // Only a set flag (above 0) is copied, so the RecordEntry default stays when the flag is off.
    if (reimbursement > 0)
      data.reimbursement = reimbursement;
    data.handlingFee = handingFee;
    if (data.type == 2) {
      getTransferClassificationId(data, again);
    } else {
      insertDb(data, again);
    }
  }

  // type 是转账，如果存在repayment，则是用于还款的转账设置，存在debt，则是用于债务收款或还款，而且需要从debt判断收款还是还款，
  // 不存在的话则直接获取分类
  private void getTransferClassificationId(RecordEntry data, Boolean again) {
    // Picks the system tag for the transfer's classification. Repayment uses "pay_back". A borrow
    // debt uses "debt_borrow" when extraIsAppend is set and "debt_return" otherwise, and any other
    // debt uses "debt_lend" or "debt_collection". A plain transfer uses "transfer".
    String tag = "transfer";
    if (repayment != null) {
      tag = "pay_back";
    } else if (debt != null) {
      if (debt.type == AccountEntry.TYPE_BORROW) {
        tag = debt.extraIsAppend ? "debt_borrow" : "debt_return";
      } else {
        tag = debt.extraIsAppend ? "debt_lend" : "debt_collection";
      }
    }

    mDisposable.add(mViewModel.getClassificationBySystemTag(tag)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(classificationEntry -> {
          // The record is saved only when a classification with that tag exists; otherwise a
          // message is shown and nothing is inserted.
          if (classificationEntry != null) {
            data.classificationId = classificationEntry.id;
            insertDb(data, again);
          } else {
            Tips.show("获取分类失败");
          }
        }, throwable -> {
          Tips.show("获取分类失败");
          System.out.println(throwable.getMessage());
        })
    );
  }

  /**
   * Saves the record and then records the chosen account in the history. Without again, the
   * activity finishes with RESULT_OK. With again, the form is cleared for the next entry: keypad,
   * remark and images are reset and the date moves on.
   */
  private void insertDb(RecordEntry data, Boolean again) {
    insertAction = mViewModel.insertRecord(data)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> {
          setAccountLog();
          if (!again) {
            requireActivity().setResult(Activity.RESULT_OK, new Intent());
            requireActivity().finish();
          } else {
            //  键盘复位
            mBinding.keyboard.reset();
            //  重置备注
            mBinding.remark.setText("");
            //  改变日期
            long sec = 60 * 1000;
            // A chosen time within the last five minutes (0 to 300000 ms before now) jumps to the
            // current time. Any other date moves forward 1 ms, so each following record gets a
            // distinct, later timestamp. For example, a time picked 2 minutes ago gives a diff of
            // 120000 ms, so the date becomes now.
            long diff = DateUtils.getTodayDate().getTime() - mCurrentChooseDate.getTime();
            if (diff < sec * 5 && diff > 0) {
              mCurrentChooseDate = DateUtils.getTodayDate();
            } else {
              mCurrentChooseDate = new Date(mCurrentChooseDate.getTime() + 1);
            }
            mBinding.recordAtDate.setText(DateUtils.getWordDate(mCurrentChooseDate));
            // 去掉图片
            recordImages = null;
            setImageBadge(0);
            Tips.show("记录成功");
            mDisposable.remove(insertAction);
          }
        }, throwable -> {
          Tips.show("新增记录失败");
          Log.e(TAG, "新增记录失败", throwable);
        });
    mDisposable.add(insertAction);
  }

  private void update() {
    mBinding.keyboard.setKeyboardEnable(false);
    // The rebuilt record keeps the original owner, book, tag, uuid, creation time and refund
    // fields. Only the form fields change. Both the old and the new entry go to updateRecord.
    long userId = data.userId;
    long bookId = data.bookId;
    BigDecimal amount = new BigDecimal(mBinding.amount.getText().toString());
    long fromId = fromAccount != null ? fromAccount.id : 0;
    long toId = toAccount != null ? toAccount.id : 0;
    // A transfer keeps its stored classification, because the transfer screen has no
    // classification grid to choose from.
    long classificationId = Type == 2 ? data.classificationId : classificationAdapter.getClassificationId();
    RecordEntry newData = new RecordEntry(
        userId, bookId, mCurrentChooseDate, amount, fromId, toId, classificationId, Type, mBinding.remark.getText().toString(),
        data.tag, ImageUtils.GetImages(recordImages)
    );
    newData.uuid = data.uuid;
    // Called after uuid is copied and before createdAt is restored, so createdAt keeps the
    // original value even if Update touches it.
    newData.Update();
    newData.createdAt = data.createdAt;
    newData.refundAmount = data.refundAmount;
    newData.refundAccountId = data.refundAccountId;
    newData.reimbursement = reimbursement;
    newData.handlingFee = handingFee;

    mDisposable.add(mViewModel.updateRecord(data, newData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> {
          setAccountLog();
          requireActivity().setResult(Activity.RESULT_OK, new Intent());
          requireActivity().finish();
        }, throwable -> {
          Tips.show("修改记录失败");
          Log.e(TAG, "修改记录失败", throwable);
        })
    );
  }

  private void setAccountLog() {
    // Only outlay and income accounts are remembered; transfers and records with no account (id 0)
    // are skipped.
    if (Type == 2) {
      return;
    }

    long accountId = Type == 0 ? (fromAccount != null ? fromAccount.id : 0) : (toAccount != null ? toAccount.id : 0);
    if (accountId <= 0) {
      return;
    }

    // "classification" stores the pair (selected classification, account), "unite" stores it under
    // -1, and "no" or any other value stores nothing. These are the keys getAccountLog reads back.
    switch (recordAccount) {
      case "classification":
        mDisposable.add(mViewModel.setAccountLog(new AccountLogEntry(classificationAdapter.getClassificationId(), accountId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> {
            }, throwable -> {
              Log.e(TAG, "记录账户历史失败", throwable);
            })
        );
        break;
      case "unite":
        mDisposable.add(mViewModel.setAccountLog(new AccountLogEntry(-1, accountId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> {
            }, throwable -> {
              Log.e(TAG, "记录账户历史失败", throwable);
            })
        );
        break;
      default:
        break;
    }
  }

  /**
   * An empty or null name shows the prompt text in the title colour. Names over 8 characters are
   * cut to their first 7 plus an ellipsis, so a 10-character name shows as 8 characters.
   */
  private void setAccountName(String name) {
    if (name == null || name.equals("")) {
      mBinding.account.setText(getResources().getText(R.string.please_select_account));
      mBinding.account.setTextColor(getResources().getColor(R.color.main_card_title));
    } else {
      if (name.length() > 8) {
        name = name.substring(0, 7) + "…";
      }
      mBinding.account.setText(name);
      mBinding.account.setTextColor(getResources().getColor(R.color.colorBlack));
    }
  }

  /**
   * Sets the starting accounts from each source in turn: the edited record, then repayment, then
   * debt, then the caller's account, so a later source replaces an earlier one. Transfers get a
   * listener on each side and a swap button; the other types get one account field.
   */
  private void setAccount() {
    if (data != null) {
      if (data.fromAccountEntry != null && data.fromAccountEntry.size() > 0) {
        fromAccount = data.fromAccountEntry.get(0);
        mBinding.setFromAccount(fromAccount);
        setAccountName(fromAccount.name);
      }
      if (data.toAccountEntry != null && data.toAccountEntry.size() > 0) {
        toAccount = data.toAccountEntry.get(0);
        mBinding.setToAccount(toAccount);
        setAccountName(toAccount.name);
      }
    }

    if (repayment != null) {
      toAccount = repayment;
      mBinding.setToAccount(toAccount);
      setAccountName(toAccount.name);
    }

    if (debt != null) {
      // 如果是债务 借还债则使用支出逻辑，如果是借款，则使用收入逻辑，反之同理
      if (debt.type == AccountEntry.TYPE_BORROW) {
        if (debt.extraIsAppend) {
          fromAccount = debt;
        } else {
          toAccount = debt;
        }
      } else {
        if (debt.extraIsAppend) {
          toAccount = debt;
        } else {
          fromAccount = debt;
        }
      }
      if (fromAccount != null) {
        mBinding.setFromAccount(fromAccount);
        setAccountName(fromAccount.name);
      }
      if (toAccount != null) {
        mBinding.setToAccount(toAccount);
        setAccountName(toAccount.name);
      }
    }

    if (account != null) {
      if (Type == 0 || Type == 2) {
        fromAccount = account;
        mBinding.setFromAccount(fromAccount);
        setAccountName(fromAccount.name);
      } else if (Type == 1) {
        toAccount = account;
        mBinding.setFromAccount(toAccount);
        setAccountName(toAccount.name);
      }
    }

    if (Type == 2) {
      mBinding.fromAccountLayout.setOnClickListener(accountClick(true));
      mBinding.toAccountLayout.setOnClickListener(accountClick(false));

      mBinding.switchAccount.setOnClickListener(v -> {
        // The swap is blocked for repayments and debts, and when the edited record's
        // classification is a debt transfer or "pay_back". In those cases the direction of the
        // accounts is fixed by the classification.
        if (debt != null
            || repayment != null
            || (data != null && (Arrays.asList(ClassificationEntry.TransferDebtsTags).contains(data.classificationEntry.get(0).systemTag)))
            || (data != null && TextUtils.equals(data.classificationEntry.get(0).systemTag, "pay_back"))) {
          return;
        }

        AccountEntry temp = fromAccount;
        fromAccount = toAccount;
        toAccount = temp;
        mBinding.setFromAccount(fromAccount);
        mBinding.setToAccount(toAccount);
      });

    } else {
      mBinding.accountLayout.setOnClickListener(accountClick(false));
    }
  }

  /**
   * 选择日期
   */
  private void setRecordAt() {
    // The date picker allows no day after today. The picked date keeps the hour, minute and second
    // held in mCurrentChooseCalendar; the picker gives a 0-based month, hence month + 1.
    mBinding.recordAtDate.setText(DateUtils.getWordDate(mCurrentChooseDate));
    mBinding.recordAtDateLayout.setOnClickListener(v -> {
      DatePickerDialog dateDialog = DatePickerDialog.newInstance(
          (view, year, month, day) -> {
            mCurrentChooseDate = DateUtils.getDateWithTime(year, month + 1, day, mCurrentChooseCalendar.get(Calendar.HOUR_OF_DAY), mCurrentChooseCalendar.get(Calendar.MINUTE), mCurrentChooseCalendar.get(Calendar.SECOND));
            mCurrentChooseCalendar.setTime(mCurrentChooseDate);
            mBinding.recordAtDate.setText(DateUtils.getWordDate(mCurrentChooseDate));
          },
          mCurrentChooseCalendar
      );

      Calendar today = Calendar.getInstance();
      dateDialog.setMaxDate(today);
      dateDialog.setAccentColor(getResources().getColor(colors[Type]));
      // 最后弹出DatePickerDialog对话框
      dateDialog.show(requireActivity().getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    });

    // When the time field is enabled, the time picker replaces only the time of day and keeps the
    // calendar's year, month and day. Otherwise the time row is hidden.
    if (showRecordTime) {
      mBinding.recordAtTime.setText(DateUtils.getWordTime(mCurrentChooseDate));
      mBinding.recordAtTimeLayout.setOnClickListener(v -> {
        TimePickerDialog timeDialog = TimePickerDialog.newInstance(
            (view, hourOfDay, minute, second) -> {
              mCurrentChooseDate = DateUtils.getDateWithTime(mCurrentChooseCalendar.get(Calendar.YEAR), mCurrentChooseCalendar.get(Calendar.MONTH) + 1, mCurrentChooseCalendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute, second);
              mCurrentChooseCalendar.setTime(mCurrentChooseDate);
              mBinding.recordAtDate.setText(DateUtils.getWordDate(mCurrentChooseDate));
              mBinding.recordAtTime.setText(DateUtils.getWordTime(mCurrentChooseDate));
            },
            // true 为24小时制
            true
        );
        timeDialog.setAccentColor(getResources().getColor(colors[Type]));
        timeDialog.show(requireActivity().getSupportFragmentManager(), TAG_TIME_PICKER_DIALOG);
      });
    } else {
      mBinding.recordAtTimeLayout.setVisibility(View.GONE);
    }
  }

  /**
   * The remark comes from the edited record; a repayment replaces it with a fixed label. The field
   * is single-line and shows a done action.
   */
  private void setRemark() {
    if (data != null) {
      mBinding.remark.setText(data.remark);
    }

    if (repayment != null) {
      mBinding.remark.setText("还款");
    }
    // 关闭键盘后回车
    mBinding.remark.setImeOptions(EditorInfo.IME_ACTION_DONE);
    // 单行输入
    mBinding.remark.setInputType(InputType.TYPE_CLASS_TEXT);
    mBinding.remark.setSingleLine(true);
  }

  private void setReimbursementBtn() {
    setReimbursement();
    // When editing, taps cycle 0 → 1 → 2 → 0 and write the value back to data as well, so
    // setReimbursement, which reads data, shows the new state. A new record toggles only between 0
    // and 1 and sets the colours here directly.
    mBinding.reimbursementLayout.setOnClickListener(v -> {
      // 修改记录时
      if (data != null) {
        switch (reimbursement) {
          case 1:
            reimbursement = 2;
            data.reimbursement = 2;
            break;
          case 2:
            reimbursement = 0;
            data.reimbursement = 0;
            break;
          default:
            reimbursement = 1;
            data.reimbursement = 1;
            break;
        }
        setReimbursement();
      } else {
        if (reimbursement == 1) {
          reimbursement = 0;
        } else {
          reimbursement = 1;
        }

        if (reimbursement == 1) {
          mBinding.reimbursementLayout.setBackgroundColor(getResources().getColor(R.color.typeTransfer));
          mBinding.reimbursement.setTextColor(Color.WHITE);
        } else {
          mBinding.reimbursementLayout.setBackgroundColor(getResources().getColor(R.color.color_board));
          mBinding.reimbursement.setTextColor(getResources().getColor(R.color.colorBlack));
        }
      }
    });
  }

  /**
   * Draws the three reimbursement states for an edited record. State 2 strikes the label through,
   * and the default state resets the paint flags to anti-aliasing only, which removes the strike.
   * Nothing changes when there is no edited record.
   */
  private void setReimbursement() {
    if (data != null) {
      reimbursement = data.reimbursement;
      switch (reimbursement) {
        case 1:

          mBinding.reimbursementLayout.setBackgroundColor(getResources().getColor(R.color.typeTransfer));
          mBinding.reimbursement.setTextColor(Color.WHITE);
          mBinding.reimbursement.setText("待报");
          break;
        case 2:
          mBinding.reimbursementLayout.setBackgroundColor(getResources().getColor(R.color.color_board));
          mBinding.reimbursement.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
          mBinding.reimbursement.setTextColor(getResources().getColor(R.color.colorBlack));
          mBinding.reimbursement.setText("已报");
          break;
        default:
          mBinding.reimbursementLayout.setBackgroundColor(getResources().getColor(R.color.color_board));
          mBinding.reimbursement.setTextColor(getResources().getColor(R.color.colorBlack));
          mBinding.reimbursement.setText("非报");
          mBinding.reimbursement.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
          break;
      }
    }
  }


  private void setHandingFee() {
    // An edited record's fee is shown and kept only when it is not zero.
    if (data != null && data.handlingFee.compareTo(new BigDecimal(0)) != 0) {
      mBinding.setHandingFee(data.handlingFee);
      handingFee = data.handlingFee;
    }

    mBinding.handingFeeLayout.setOnClickListener(new CustomClickListener() {
      @Override
      protected void onSingleClick() {
        // Editing the fee needs a logged-in VIP user; otherwise a dialog explains this and the fee
        // stays unchanged.
        if (!App.getINSTANCE().isLogin()) {
          Dialog.showNeedLoginDialogNotJump(requireActivity());
          return;
        }

        if (!App.getINSTANCE().isVip()) {
          Dialog.showNeedVipDialog(requireActivity());
          return;
        }

        HandingFeeEditAlert.showAlert(requireActivity(), handingFee, value -> {
          handingFee = value;
          mBinding.setHandingFee(handingFee);
        });
      }
    });
  }

  /**
   * The edited record's photo string is turned back into media items and counted on the badge.
   * Opening the image dialog has the same login and VIP checks as the fee. The dialog works on
   * recordImages and hands back the new list, which may be null.
   */
  private void setImageLayout() {
    if (data != null && data.photo != null && !TextUtils.equals("", data.photo)) {
      recordImages = ImageUtils.GetLocalMedias(data.photo);
      setImageBadge(recordImages.size());
    }
    mBinding.imageLayout.setOnClickListener(new CustomClickListener() {
      @Override
      protected void onSingleClick() {
        if (!App.getINSTANCE().isLogin()) {
          Dialog.showNeedLoginDialogNotJump(requireActivity());
          return;
        }

        if (!App.getINSTANCE().isVip()) {
          Dialog.showNeedVipDialog(requireActivity());
          return;
        }
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        RecordImageFragment recordImageDialog = (RecordImageFragment) manager.findFragmentByTag(RecordImageFragment.TAG);
        if (recordImageDialog == null) {
          recordImageDialog = new RecordImageFragment();
        }
        Bundle recordImageBundle = new Bundle();
        recordImageDialog.localMediaList = recordImages;
        recordImageDialog.setArguments(recordImageBundle);
        recordImageDialog.listener = localMedias -> {
          recordImages = localMedias;
          if (recordImages != null) {
            setImageBadge(recordImages.size());
          } else {
            setImageBadge(0);
          }
        };
        recordImageDialog.show(manager, RecordImageFragment.TAG);
      }
    });
  }

  /**
   * The badge is created once, bound to the image icon, and reused afterwards; each call only
   * changes the number.
   */
  private void setImageBadge(int count) {
    if (imageBadge == null) {
      imageBadge = new QBadgeView(getContext())
          .bindTarget(mBinding.image)
          .setShowShadow(false)
          .setBadgeTextSize(8, true)
          .setBadgePadding(2, true);
    }
    imageBadge.setBadgeNumber(count);
  }

  /**
   * 选择账户或子分类后的返回事件
   */
  @Override
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A cancelled picker leaves the form unchanged.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    switch (requestCode) {
      // 子分类选择
      case 9:
        // Code 9 comes from the child classification picker. The child is shown in the header
        // while the adapter keeps its parent-level data, and the account history and budget are
        // refreshed for it.
        ClassificationEntry selectedClassification = (ClassificationEntry) data.getSerializableExtra(ChildClassificationSelectFragment.TAG);
        subClassification = selectedClassification;
        mBinding.setClassification(selectedClassification);
        classificationAdapter.setNewData(secondaryClassification);
        getAccountLog();
        judgingBudget();
        break;
      // 账户选择
      case 1:
        AccountEntry selectedAccount = (AccountEntry) data.getSerializableExtra(AccountSelectFragment.TAG);
        // Code 1 comes from the account picker. Choosing by hand stops later history lookups from
        // replacing the account. Outlay sets fromAccount, income sets toAccount, and a transfer
        // uses the returned side flag.
        selfSelectRecordAccount = true;
        if (Type == 0) {
          fromAccount = selectedAccount;
          setAccountName(selectedAccount.name);
        } else if (Type == 1) {
          toAccount = selectedAccount;
          setAccountName(selectedAccount.name);
        } else if (Type == 2) {
          if (data.getBooleanExtra("Side", false)) {
            fromAccount = selectedAccount;
            mBinding.setFromAccount(fromAccount);
          } else {
            toAccount = selectedAccount;
            mBinding.setToAccount(toAccount);
          }
        }

        // Account icons whose name does not contain "bank" get the transfer tint; others have the
        // tint cleared.
        if (fromAccount != null && !fromAccount.icon.contains("bank")) {
          ColorStateList colorStateList = AppCompatResources.getColorStateList(getContext(), R.color.typeTransfer);
          mBinding.fromAccountIcon.setImageTintList(colorStateList);
        } else {
          mBinding.fromAccountIcon.setImageTintList(null);
        }

        if (toAccount != null && !toAccount.icon.contains("bank")) {
          ColorStateList colorStateList = AppCompatResources.getColorStateList(getContext(), R.color.typeTransfer);
          mBinding.toAccountIcon.setImageTintList(colorStateList);
        } else {
          mBinding.toAccountIcon.setImageTintList(null);
        }
        break;
      default:
        break;
    }
  }
}
