/*
 * Lets the user create a classification or edit one. It reads the entry, an optional parent and a
 * ranking from the launching Intent, takes a name and lets the user pick an icon from a sectioned
 * grid. Each non-empty name change starts an asynchronous duplicate-name lookup, which sets
 * nameExists; the save handler checks that flag before anything is written. When the app reports a
 * login, saving calls the remote API first and writes to the local database only after it
 * succeeds; otherwise it writes locally at once. A successful local write returns RESULT_OK and
 * closes the screen, and every subscription is added to the inherited mDisposable.
 */
package com.lanrimex.hab.ui.classification.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.IconEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.databinding.ActivityClassificationEditBinding;
import com.lanrimex.hab.datasource.IconCreator;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqClassification;
import com.lanrimex.hab.network.request.Request;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.classification.ClassificationViewModel;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassificationEditActivity extends BaseActivity {

    public static final String TAG = ClassificationEditActivity.class.getSimpleName();
    public static final String RANKING = "ranking";
    public static final String PARENT = "parent";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classification_edit;
    }

    private ActivityClassificationEditBinding mBinding;
    private ClassificationViewModel mViewModel;

    // 父亲
    private ClassificationEntry parent;
    // 排序
    private Integer ranking;
    // 当前编辑的数据
    private ClassificationEntry data;
    // 旧名称
    private String oldName;
    // 名称异常
    private boolean nameExists;

    // 图标选择列表
    private List<SectionEntry> mIcon = new ArrayList<>();
    private IconAdapter adapter;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityClassificationEditBinding) getDataBinding();
        mViewModel = new ClassificationViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);

        // Without an entry extra a fresh ClassificationEntry is used, and the save handler treats
        // it as new while its id is 0.
        if (getIntent().getSerializableExtra(TAG) != null) {
            data = (ClassificationEntry) getIntent().getSerializableExtra(TAG);
        } else {
            data = new ClassificationEntry();
        }
        // The starting name is kept so that checkName does not flag an existing entry whose name
        // the user has left unchanged.
        oldName = data.name;
        mBinding.setData(data);

        if (getIntent().getSerializableExtra(PARENT) != null) {
            parent = (ClassificationEntry) getIntent().getSerializableExtra(PARENT);
            mBinding.setParent(parent);
        }

        // Falls back to 0 when the extra is absent, and is only copied onto entries that are being
        // created.
        ranking = getIntent().getIntExtra(RANKING, 0);

        initBackBtn();
        initName();
        initSaveBtn();
        // Runs after data is assigned, because convertIcon reads data.type and the preselection
        // reads data.icon.
        initAdapter();
    }

    /**
     * 初始化分类图标选择列表
     */
    private void initAdapter() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.rv.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
        mIcon = convertIcon();
        adapter = new IconAdapter(R.layout.item_icon_content, R.layout.item_icon_header, mIcon);
        // When editing an entry that already has an icon, that icon is preselected so the grid and
        // getCurIcon match the stored value.
        if (data != null && data.icon != null && !data.icon.equals("")) {
            adapter.clickItemByIcon(data.icon);
        }

        // The lambda parameter shadows the field, hence this.adapter. Header positions are
        // ignored. An icon click checks only that item and copies its name into data.icon, then
        // rebinds so the layout shows the choice.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            boolean isHeader = mIcon.get(position).isHeader();
            if (isHeader) {
                return;
            }
            this.adapter.clickItem(position);
            data.icon = this.adapter.getCurIcon();
            mBinding.setData(data);
        });
        mBinding.rv.setAdapter(adapter);
    }

    /**
     * Flattens the icon map into one list: a header entry per key, followed by one content entry
     * per icon name, each tagged with data.type. For example {A:[x,y], B:[z]} gives [header A, x,
     * y, header B, z], so position 2 is y. Section order follows the map's iteration order.
     */
    private List<SectionEntry> convertIcon() {
        List<SectionEntry> list = new ArrayList<>();
        Map<String, String[]> listMap = IconCreator.List();
        for (Map.Entry<String, String[]> entry : listMap.entrySet()) {
            list.add(new SectionEntry(true, entry.getKey()));
            for (String s : entry.getValue()) {
                list.add(new SectionEntry(false, new IconEntry(s, data.type)));
            }
        }
        return list;
    }

    /**
     * 初始化返回按钮
     */
    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(view -> finish());
    }

    /**
     * 初始化名称修改
     */
    private void initName() {
        mBinding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher runs before the binding's own, so the name is taken from the text.
                data.name = s.toString();
                // An empty text skips the lookup, so the error and nameExists from the previous
                // lookup remain until the next non-empty text. Save rejects an empty name on its
                // own check.
                if (!TextUtils.equals(data.name, "")) {
                    checkName();
                }
            }
        });
    }

    /**
     * Holds the latest lookup subscription so that each new keystroke can dispose the earlier one
     * before its result arrives and overwrites the state.
     */
    Disposable checkNameAction;

    /**
     * 重名监测
     */
    private void checkName() {
        // The error is cleared up front, so it stays clear if the lookup finds no clash.
        mBinding.nameLayout.setError(null);
        mBinding.nameLayout.setErrorEnabled(false);
        nameExists = false;
        if (checkNameAction != null) {
            // CompositeDisposable.remove also disposes the removed subscription.
            mDisposable.remove(checkNameAction);
        }
        mDisposable.add(checkNameAction = mViewModel.getClassificationByName(data.type, data.name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // A non-null result means the name already exists for this type.
                    if (it != null) {
                        // An existing entry (id > 0) that still has its original name matches
                        // itself, so no error is shown.
                        if (data.id > 0 && data.name.equals(oldName)) {
                            return;
                        }
                        mBinding.nameLayout.setError(data.name + "已经存在");
                        mBinding.nameLayout.setErrorEnabled(true);
                        nameExists = true;
                    }
                }, throwable -> Log.e(TAG, "查询失败", throwable)));

    }

    /**
     * 初始化保存按钮
     */
    private void initSaveBtn() {
        mBinding.saveClassification.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The checks run in order: name, then duplicate, then icon. The duplicate case
                // returns without a tip because the name field already shows the error.
                if (data.name == null || data.name.trim().equals("")) {
                    Tips.show("请输入分类名称");
                    return;
                }
                if (nameExists) {
                    return;
                }
                if (data.icon == null || data.icon.equals("")) {
                    Tips.show("请选择分类图标");
                    return;
                }
                // Only new entries get display flag 1, the parent's id and the passed ranking;
                // edited entries keep their stored values.
                if (data.id == 0) {
                    data.isDisplay = 1;
                    if (parent != null) {
                        data.parentId = parent.id;
                    }
                    data.ranking = ranking;
                }
                // Logged in means the remote call runs first and then the local write; otherwise
                // only the local database changes.
                if (data.id > 0) {
                    // 修改
                    if (App.getINSTANCE().isLogin()) {
                        updateClassification();
                    } else {
                        modifyLocalData(mViewModel.updateClassification(data));
                    }
                } else {
                    // 新增
                    if (App.getINSTANCE().isLogin()) {
                        createClassification();
                    } else {
                        modifyLocalData(mViewModel.insertClassification(data));
                    }
                }
            }
        });
    }

    /**
     * Runs the database Completable on the io scheduler and handles its result on the main thread.
     * On success it sets RESULT_OK and finishes; on failure it shows a tip and the screen stays
     * open.
     */
    private void modifyLocalData(Completable completable) {
        mDisposable.add(completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }, throwable -> {
                    Tips.show((data.id > 0 ? "修改" : "添加") + "分类失败");
                    Log.e(TAG, (data.id > 0 ? "修改" : "添加") + "分类失败", throwable);
                }));
    }

    /**
     * 新建
     */
    private void createClassification() {
        // When offline, nothing is saved, remotely or locally.
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Request request = NetWorkManager.getRequest();
        long bid = App.getINSTANCE().getBookId();
        // The request body mirrors data, with isDisplay turned into a boolean (1 gives true).
        ReqClassification classification = new ReqClassification(data.parentId, data.name, data.icon
                , data.systemTag, data.type, data.ranking, data.isDisplay == 1);
        Disposable addSub = request.createClassification(bid, classification)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        reqId -> {
                            // The value returned by the server becomes the local id, so the
                            // inserted row shares the server's id.
                            data.id = reqId;
                            modifyLocalData(mViewModel.insertClassification(data));
                        },
                        throwable -> {
                            // On a remote failure the message is shown and no local row is
                            // written.
                            Tips.show(throwable.getMessage());
                        });
        mDisposable.add(addSub);
    }

    /**
     * 修改
     */
    private void updateClassification() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Request request = NetWorkManager.getRequest();
        long bid = App.getINSTANCE().getBookId(); // 账本id
        ReqClassification classification = new ReqClassification(data.parentId, data.name, data.icon, data.systemTag,
                data.type, data.ranking, data.isDisplay == 1);
        Disposable addSub = request.updateClassification(bid, data.id, classification)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(reqId -> {
                            // The returned value is ignored; the local row is updated only after
                            // the remote update succeeds.
                            modifyLocalData(mViewModel.updateClassification(data));
                        },
                        throwable -> {
                            Tips.show(throwable.getMessage());
                        });
        mDisposable.add(addSub);
    }
}
