/*
 * Lets the user pick a date range, loads the matching bill records, and writes them as a CSV file
 * that is then offered to other apps through a share chooser. The export button starts a fixed
 * chain: it shows a loading dialog and calls getRecords. If any records come back, it stores them
 * and calls getClassifications, which builds an id-to-category map and calls share. share calls
 * generateCsv and launches the chooser. startDate, endDate, records and classifications are shared
 * state across these steps, and each failing or empty step closes the loading dialog itself.
 */
package com.lanrimex.hab.ui.export;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.databinding.ActivityExportBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExportActivity extends BaseActivity {
    public static final String TAG = "ExportActivity";
    private static final String TAG_START_DATE_PICKER_DIALOG = "startDatePickerDialog";
    private static final String TAG_END_DATE_PICKER_DIALOG = "endDatePickerDialog";

    private ActivityExportBinding mBinding;
    private ExportViewModel mViewModel;
    private BookEntry bookInfo;

    // 选择的时间范围
    private Date startDate = DateUtils.getCurrentMonthStart();
    private Date endDate = DateUtils.getCurrentMonthEnd();
    /**
     * The calendars only seed the date pickers' initial selection, so they must be kept in step
     * with startDate and endDate whenever either changes.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();

    // 分类信息
    private Map<Long, ClassificationEntry> classifications;
    // 账单列表
    private List<RecordWithClassificationEntry> records;

    /**
     * Kept in fields so each subscriber can remove, and so dispose, its own subscription after the
     * first emission.
     */
    Disposable getClassificationsAction;
    Disposable getRecordsAction;

    /**
     * Header row of the CSV; each data row built in generateCsv fills these nine columns in the
     * same order.
     */
    private String[] columns = new String[]{"ID", "时间", "类型", "父分类", "子分类", "金额", "扣款账户", "收款账户", "备注"};
    /**
     * Indexed by a record's numeric type, so type 0, 1 and 2 map to these labels in order.
     */
    private String[] types = new String[]{"支出", "收入", "转账"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityExportBinding) getDataBinding();
        mBinding.setHandlers(this);
        mBinding.setStartDate(startDate);
        mBinding.setEndDate(endDate);
        mViewModel = new ExportViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        bookInfo = App.getINSTANCE().getBook();
        mBinding.setBook(bookInfo);

        startDateCalendar.setTime(startDate);
        endDateCalendar.setTime(endDate);

        // With system-window fitting turned off, the title box is padded down by the status bar
        // height so its content is not drawn under the status bar.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        initBackBtn();
        initExportBtn();
        initStartDateBtn();
        initEndDateBtn();
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(view -> finish());
    }

    /**
     * 快捷时间范围按钮点击
     *
     * @param view TextView
     */
    public void switchClick(View view) {
        TextView textView = (TextView) view;
        String text = textView.getText().toString();
        // Matches the tapped view's visible text against the four quick-range labels; any other
        // text falls to default and keeps the current dates.
        switch (text) {
            case "全部":
                startDate = null;
                endDate = null;
                break;
            case "当月":
                startDate = DateUtils.getCurrentMonthStart();
                endDate = DateUtils.getCurrentMonthEnd();
                break;
            case "上月":
                startDate = DateUtils.getLastMonthStart();
                endDate = DateUtils.getLastMonthEnd();
                break;
            case "今年":
                startDate = DateUtils.getCurrentYearStart();
                endDate = DateUtils.getCurrentYearEnd();
                break;
            default:
                break;
        }
        mBinding.setStartDate(startDate);
        mBinding.setEndDate(endDate);
        // A null bound (the all choice) leaves the picker calendar at today, so the dialog still
        // opens on a valid date.
        startDateCalendar.setTime(startDate == null ? new Date() : startDate);
        endDateCalendar.setTime(endDate == null ? new Date() : endDate);
        mBinding.setHandlers(this);
    }

    public void initExportBtn() {
        mBinding.exportBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The loading dialog stays up through getRecords, getClassifications and share,
                // and is closed at whichever step ends the chain.
                showLoadingDialog("正在导出...");
                getRecords();
            }
        });
    }

    /**
     * 初始化开始时间选择按钮
     */
    private void initStartDateBtn() {
        mBinding.startDate.setOnClickListener(view -> {
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance((view12, year, monthOfYear, dayOfMonth) -> {
                // The picker's month is zero-based, so it is shifted by one before being passed
                // on; picking March gives monthOfYear 2, passed as 3.
                startDate = DateUtils.getDayStart(year, monthOfYear + 1, dayOfMonth);
                startDateCalendar.setTime(startDate);
                mBinding.setStartDate(startDate);
            }, startDateCalendar);
            // Capping at the current date keeps either bound from being set in the future.
            datePickerDialog.setMaxDate(Calendar.getInstance());
            datePickerDialog.show(getSupportFragmentManager(), TAG_START_DATE_PICKER_DIALOG);
        });
    }

    /**
     * 初始化结束时间选择按钮
     */
    private void initEndDateBtn() {
        mBinding.endDate.setOnClickListener(view -> {
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance((view12, year, monthOfYear, dayOfMonth) -> {
                endDate = DateUtils.getDayEnd(year, monthOfYear + 1, dayOfMonth);
                endDateCalendar.setTime(endDate);
                mBinding.setEndDate(endDate);
            }, endDateCalendar);
            datePickerDialog.setMaxDate(Calendar.getInstance());
            datePickerDialog.show(getSupportFragmentManager(), TAG_END_DATE_PICKER_DIALOG);
        });
    }

    /**
     * 从数据库取分类
     */
    private void getClassifications() {
        // 分类查询
        mDisposable.add(getClassificationsAction = mViewModel.getAllClassifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(classificationList -> {
                    // Removing from the composite disposes this subscription, so a source that
                    // emits again later does not rebuild the map and open a second share.
                    mDisposable.remove(getClassificationsAction);
                    classifications = new HashMap<>();
                    for (ClassificationEntry classification : classificationList) {
                        classifications.put(classification.id, classification);
                    }
                    // share runs only after both records and classifications are loaded, because
                    // generateCsv reads both fields.
                    share();
                }, e -> {
                    dismissLoadingDialog();
                    Tips.show("获取分类失败");
                    Log.e(TAG, "获取分类失败", e);
                }));
    }

    /**
     * 从数据库取数据
     */
    private void getRecords() {
        // 账单查询
        Flowable<List<RecordWithClassificationEntry>> listFlowable;
        // Both bounds must be set to use the ranged query; otherwise every record is fetched.
        if (startDate != null && endDate != null) {
            listFlowable = mViewModel.getRecordWithClassification(startDate, endDate);
        } else {
            listFlowable = mViewModel.getAllRecordWithClassification();
        }

        mDisposable.add(getRecordsAction = listFlowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recordWithClassificationEntries -> {
                    mDisposable.remove(getRecordsAction);
                    // An empty result ends the chain here with a message, so no empty file is
                    // written or shared.
                    if (recordWithClassificationEntries.size() > 0) {
                        records = recordWithClassificationEntries;
                        getClassifications();
                    } else {
                        Tips.show("选择范围没有账单记录");
                        dismissLoadingDialog();
                    }
                }, e -> {
                    dismissLoadingDialog();
                    Tips.show("获取账单失败");
                    Log.e(TAG, "获取账单失败", e);
                }));
    }


    /**
     * 分享文件
     */
    private void share() {
        String shareFile = "";
        try {
            shareFile = generateCsv();
        } catch (IOException e) {
            Tips.show("保存文件错误");
            dismissLoadingDialog();
            e.printStackTrace();
            return;
        }

        File file = new File(shareFile);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            // 通过FileProvider创建content类型的Uri
            fileUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.setType("text/*");

        // The chooser's title is the full file path returned by generateCsv.
        startActivity(Intent.createChooser(intent, shareFile));

        dismissLoadingDialog();
    }

    /**
     * 生成csv函数
     *
     * @return 文件绝对路径
     * @throws IOException 文件保存异常
     */
    private String generateCsv() throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        // 数据行
        List<String[]> rows = new ArrayList<>();

        // 标题
        rows.add(columns);

        for (RecordWithClassificationEntry recordWithClassificationEntry : records) {
            // Types past the label array give an empty cell; for example, type 1 gives the second
            // label and type 3 gives "".
            String type = recordWithClassificationEntry.type < types.length ? types[recordWithClassificationEntry.type] : "";
            String parentName = "";
            String childName = "";
            // 判断分类是父分类还是子分类
            if (recordWithClassificationEntry.classificationEntry.size() > 0) {
                // A parentId of 0 marks a top-level category, whose name goes in the parent
                // column; otherwise the name goes in the child column and the parent is looked up
                // in the map, leaving the parent cell empty if it is absent.
                if (recordWithClassificationEntry.classificationEntry.get(0).parentId == 0) {
                    parentName = recordWithClassificationEntry.classificationEntry.get(0).name;
                } else {
                    childName = recordWithClassificationEntry.classificationEntry.get(0).name;
                    // 判断父分类是否存在
                    if (classifications.containsKey(recordWithClassificationEntry.classificationEntry.get(0).parentId)) {
                        parentName = Objects.requireNonNull(classifications.get(recordWithClassificationEntry.classificationEntry.get(0).parentId)).name;
                    }
                }
            }
            String fromAccount = "";
            String toAccount = "";
            // Only the first linked account on each side is used; a record with none leaves that
            // cell empty.
            if (recordWithClassificationEntry.fromAccountEntry.size() > 0) {
                fromAccount = recordWithClassificationEntry.fromAccountEntry.get(0).name;
            }
            if (recordWithClassificationEntry.toAccountEntry.size() > 0) {
                toAccount = recordWithClassificationEntry.toAccountEntry.get(0).name;
            }

            String[] row = new String[]{
                    recordWithClassificationEntry.uuid,
                    DateUtils.getFullDate(recordWithClassificationEntry.billingAt),
                    type,
                    parentName, childName,
                    Utils.FormatBigDecimal(recordWithClassificationEntry.amount),
                    fromAccount, toAccount,
                    recordWithClassificationEntry.remark
            };
            rows.add(row);
        }

        // 拼接csv内容
        for (String[] row : rows) {
            // 列内双引号转义
            String[] escapedRow = new String[row.length];
            for (int i = 0; i < row.length; i++) {
                // Quotes inside a cell are doubled, so say "hi" becomes say ""hi"" before
                // wrapping. String.valueOf turns a null cell into the text null.
                escapedRow[i] = String.valueOf(row[i]).replace("\"", "\"\"");
            }
            // 每列用双引号包裹
            stringBuilder.append("\"" + TextUtils.join("\",\"", escapedRow));
            stringBuilder.append("\"\n");
        }

        // 文件名
        String fileName = getResources().getString(R.string.app_name) + "_" + bookInfo.name + "_";
        if (startDate != null && endDate != null) {
            fileName += DateUtils.getDayTime(startDate) + "~" + DateUtils.getDayTime(endDate);
        } else {
            fileName += "全部";
        }
        fileName += ".csv";

        Utils.WriteFile(this, fileName, stringBuilder.toString());
        // The returned path is built from getFilesDir() and the same file name passed to
        // WriteFile; share opens it from there.
        return getFilesDir().getAbsolutePath() + "/" + fileName;
    }
}
