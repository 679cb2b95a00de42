/*
 * Screen for creating or editing a book, starting from an optional BookEntry in the launching
 * intent, where the user sets the name, month start day and cover. The cover grid holds a
 * no-background entry, then a custom-image entry when logged in, then the bundled covers, and each
 * pick is written into the one shared BookEntry. On save, a logged-in user's book goes to
 * CreateBookService, whose progress callbacks drive a loading dialog until completion returns the
 * book and closes the screen. Otherwise the book is inserted or updated in the local database
 * through BookViewModel.
 */
package com.lanrimex.hab.ui.book;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelector;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BackgroundEntry;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.databinding.ActivityBookEditBinding;
import com.lanrimex.hab.datasource.BackgroundCreator;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.service.CreateBookService;
import com.lanrimex.hab.ui.account.dialog.DaySelectFragment;
import com.lanrimex.hab.utils.BookPreferences;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.GlideCacheEngine;
import com.lanrimex.hab.utils.GlideEngine;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.luck.picture.lib.listener.OnResultCallbackListener;

public class BookEditActivity extends BaseActivity implements DaySelectFragment.ConfirmListener {
    public final static String TAG = BookEditActivity.class.getSimpleName();
    private static final int REQUEST_START_DAY = 1;
    /**
     * Public request code for callers that start this screen for a result.
     */
    public static final int REQUEST_BOOK_EDITED = 91;
    private ActivityBookEditBinding mBinding;
    private BookViewModel mViewModel;
    /**
     * The book being edited. Every input writes into this one object, and the picker callback
     * holds the same reference.
     */
    private BookEntry data;
    /**
     * Start day that save copies into the book. initStartDay keeps it within 1..28, and the day
     * dialog's confirmed value then replaces it.
     */
    private int startDay = 1;
    private BackgroundAdapter adapter;
    /**
     * Backing list of the cover adapter. After initAdapter, index 0 holds the no-background entry.
     */
    private List<BackgroundEntry> mBk = new ArrayList<>();
    private CreateBookService.ServiceBinder mBinderService;
    /**
     * Holds the result of bindService, so onDestroy unbinds only when a binding was made.
     */
    private boolean isConnected;

    private ServiceConnection connection =new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
                    // The progress listener is attached only once the binding arrives, so it
                    // receives only callbacks made after this point.
                    mBinderService  = (CreateBookService.ServiceBinder) service;
            mBinderService
                .getService().setOnProgressListener(new CreateBookService.OnProgressChangeListener() {
            @Override
            public void onCompleted() {
                // Posted to the UI thread because the dialog, the result and finish must run
                // there. The result carries the activity's own book object.
                BookEditActivity.this.runOnUiThread(() -> {
                    dismissLoadingDialog();
                    BookEditActivity.this.setResult(RESULT_OK, new Intent().putExtra("book", data));
                    BookEditActivity.this.finish();
                });
            }

            @Override
            public void onProgressChange(String step) {
                BookEditActivity.this.runOnUiThread(() -> {
                    // An unrecognised step leaves the text empty, so the dialog is still shown but
                    // with no message.
                    String text = "";
                    switch(step) {
                        case "account":
                            text = "正在初始化账户";
                            break;
                        case "classification":
                            text = "正在初始化分类";
                            break;
                        case "book_create":
                            text = "正在创建账本";
                            break;
                        case "book_bk":
                            text = "正在上传账本封面";
                            break;
                        case "book_update":
                            text = "正在修改账本";
                            break;
                    }
                    showLoadingDialog(text);
                });
            }
        });
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_edit;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityBookEditBinding) getDataBinding();
        mViewModel = new BookViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        // A book passed under the TAG key opens the screen in edit mode. Otherwise a fresh
        // BookEntry is used, and save treats it as new while its id is not positive.
        if (getIntent().getSerializableExtra(TAG) != null) {
            data = (BookEntry) getIntent().getSerializableExtra(TAG);
        }
        if (data == null) {
            data = new BookEntry();
        }
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        // Pads the title bar by the status bar height because the layout no longer fits system
        // windows.
        mBinding.titleBox.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);
        mBinding.setData(data);
        initAdapter();
        initName();
        initBackBtn();
        initStartDay();
        setSaveBtn();
    }

    /**
     * 异步上传账本
     */
    private void asyncBook() {
        // The service path needs the network, so saving is refused with a tip when offline.
        if (!com.lanrimex.hab.utils.Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Intent intent = new Intent(BookEditActivity.this, CreateBookService.class);
        intent.putExtra("book", data);
        // Binding first lets this screen receive progress. Starting the service as well keeps it
        // running independently of the binding.
        isConnected = BookEditActivity.this.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        BookEditActivity.this.startService(intent);
    }


    @Override
    protected void onDestroy() {
        if (isConnected)
            BookEditActivity.this.unbindService(connection);
        super.onDestroy();
    }

    /**
     * 转换背景数据
     *
     * @return List<BackgroundEntry>
     */
    private List<BackgroundEntry> convertBk() {
        List<BackgroundEntry> list = new ArrayList<>();
        // Order matters: the custom entry must sit at index 1, after the no-background entry,
        // because ResultCallback writes the picked image to that index.
        Map<String, String> bkList = BackgroundCreator.List();
        list.add(new BackgroundEntry("无背景", null));
        if (App.getINSTANCE().isLogin()) {
            // The custom entry keeps the book's current cover only when it contains https. A
            // bundled cover or no cover leaves it null.
            list.add(new BackgroundEntry(getString(R.string.book_background_customize), data.backgroundImage != null && data.backgroundImage.contains("https") ? data.backgroundImage : null));
        }
        for (Map.Entry<String, String> e : bkList.entrySet()) {
            list.add(new BackgroundEntry(e.getKey(), e.getValue()));
        }
        return list;
    }

    /**
     * 初始化背景列表
     */
    private void initAdapter() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rv.addItemDecoration(new GridSectionAverageGapItemDecoration(
                0.0F,
                0.0F,
                0.0F,
                0.0F));
        mBk = convertBk();
        adapter = new BackgroundAdapter(mBk);
        // A saved cover selects its matching entry. A missing or empty cover selects index 0, the
        // no-background entry.
        if (data != null && data.backgroundImage != null && !data.backgroundImage.equals("")) {
            adapter.clickItemByBackground(data.backgroundImage);
        } else {
            adapter.clickItem(0);
        }
        adapter.setOnItemChildClickListener((a, v, i) -> {
            adapter.clickItem(i);
            // The custom entry opens the picker and leaves the book's cover unchanged until an
            // image comes back. Any other entry copies its image, or null for no background, into
            // the book at once.
            if (TextUtils.equals(adapter.getItem(i).name, getString(R.string.book_background_customize))) {
                selectImage();
            } else {
                data.backgroundImage = adapter.getCurBackground();
                mBinding.setData(data);
            }
        });
        mBinding.rv.setAdapter(adapter);
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> {
            // Leaving by back still reports RESULT_OK, but with no book extra.
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }

    private void initName() {
        mBinding.nameEdit.setText(data.name);
    }

    private void initStartDay() {
        int d = data.startDay;
        // Clamps the day to 1..28, the days that exist in every month: 0 or 31 become 1, while 15
        // stays 15.
        d = d <= 1 || d > 28 ? 1 : d;
        startDay = d;
        mBinding.setStartDay(d);
        mBinding.startDay.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                DaySelectFragment.newInstance(REQUEST_START_DAY, "请选择月起始日", startDay).show(getSupportFragmentManager(), DaySelectFragment.TAG);
            }
        });
    }

    private void setSaveBtn() {
        mBinding.saveBook.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // getText is required to be non-null, and an empty field stops the save with a
                // tip.
                if (Objects.requireNonNull(mBinding.nameEdit.getText()).toString().equals("")) {
                    Tips.show("账本名称不能为空");
                    return;
                }
                data.name = Objects.requireNonNull(mBinding.nameEdit.getText()).toString().trim();
                data.startDay = startDay;

                // A positive id means the book already exists. When logged in, both editing and
                // creating go to the service. When logged out, an edit updates the local row and a
                // new book inserts one.
                if (data.id > 0) {
                    if (App.getINSTANCE().isLogin()) {
                        asyncBook();
                    } else {
                        modifyLocalData(mViewModel.updateBook(data));
                    }
                } else {
                    if (App.getINSTANCE().isLogin()) {
                        asyncBook();
                    } else {
                        modifyLocalData(mViewModel.insertBook(data));
                    }
                }
            }
        });
    }

    /**
     * Runs the database task on the IO scheduler and handles the outcome on the main thread,
     * adding the subscription to mDisposable.
     */
    private void modifyLocalData(Completable task) {
        mDisposable.add(task.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The stored copy is refreshed, and the book returned as the result, only when
                    // the saved book is the one held in BookPreferences. Either way the screen
                    // closes.
                    if (BookPreferences.getBook().id == data.id) {
                        BookPreferences.setBook(data);
                        BookEditActivity.this.setResult(RESULT_OK, new Intent().putExtra("book", data));
                    }
                    finish();
                }, e -> {
                    // On failure the screen stays open, and the message says modify or add
                    // depending on whether the id is positive.
                    Tips.show((data.id > 0 ? "修改" : "添加") + "账本失败");
                    Log.e(TAG, (data.id > 0 ? "修改" : "添加") + "账本失败", e);
                }));
    }

    @Override
    public void onConfirm(int type, int day) {
        // Only the start-day request is handled, and the new day is applied to the book when it is
        // saved.
        switch (type) {
            case REQUEST_START_DAY:
                startDay = day;
                mBinding.setStartDay(day);
                break;
        }
    }

    /**
     * Opens the gallery for a single image, cropped to a 1020:390 frame and compressed, and
     * delivers the pick to ResultCallback.
     */
    private void selectImage() {
        PictureSelector.create(BookEditActivity.this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)
                .isUseCustomCamera(false)
                .setLanguage(0)
                .isReturnEmpty(false)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(-1)
                .isOriginalImageControl(false)
                .selectionMode(1)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(false)
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .withAspectRatio(1020, 390)
                .showCropFrame(true)
                .setCropDimmedColor(Color.argb(170, 0, 0, 0))
                .cutOutQuality(90)
                .minimumCompressSize(50)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(new ResultCallback(adapter, data));
    }

    /**
     * Declared static, so it holds only the adapter and book it is given rather than the activity.
     */
    private static class ResultCallback implements OnResultCallbackListener<LocalMedia> {
        private BackgroundAdapter adapter;
        private BookEntry data;

        public ResultCallback(BackgroundAdapter adapter, BookEntry data) {
            this.adapter = adapter;
            this.data = data;
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                // Each returned image with a non-empty crop path becomes the cover of both the
                // index-1 custom entry and the book. With single selection, at most one image
                // arrives.
                if (!TextUtils.equals(media.getCutPath(), "")) {
                    adapter.getItem(1).backgroundImage = media.getCutPath();
                    data.backgroundImage = media.getCutPath();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
