/*
 * Handles a scanned QR link. It checks that the link is https on the expected host and path, takes
 * its code query parameter, and uses the code's first letter to choose between authorizing a login
 * and accepting a shared-book invitation. Each flow first sends the code to the server, then waits
 * for the user's confirm or cancel button. Accepting an invitation copies the invited book into a
 * BookEntry and gives it to SyncBookService, which is both bound and started. The service's
 * progress listener drives the loading dialog and closes the activity with RESULT_OK when syncing
 * completes.
 */
package com.lanrimex.hab.ui.scan;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.databinding.ActivityScanParseBinding;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqQRCode;
import com.lanrimex.hab.network.entry.ResBook;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.service.SyncBookService;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.disposables.Disposable;

public class ScanParseActivity extends BaseActivity {
    public static final String TAG = "ScanParseActivity";
    /**
     * 请求
     */
    public static final String Request = "Request";
    String request;//扫码的内容
    String code;//二维码的的code值
    private SyncBookService.ServiceBinder mBinderService;//绑定服务接口
    /**
     * True only when bindService succeeded; onDestroy unbinds only in that case, since unbinding a
     * connection that is not bound throws.
     */
    private boolean isConnected = false;
    private ResBook inviteBook;//邀请信息中的book
    private ActivityScanParseBinding mBinding;
    /**
     * Once the service is bound, registers a listener that drives the loading dialog. Each
     * callback is moved to the UI thread and is ignored once the activity is finishing.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBinderService = (SyncBookService.ServiceBinder) service;
            mBinderService.getService().setOnProgressListener(new SyncBookService.OnProgressChangeListener() {
                @Override
                public void onProgressChange(String setp) {
                    runOnUiThread(() -> {
                        if (!isFinishing()) showLoadingDialog(SyncBookService.getStep(setp));
                    });
                }

                @Override
                public void onCompleted(boolean needRefresh) {
                    runOnUiThread(() -> {
                        if (!isFinishing()) {
                            dismissLoadingDialog();
                            // Reports success to an activity that started this one for a result,
                            // then closes this one.
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_parse;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityScanParseBinding) getDataBinding();
        // Lets the layout draw under the status bar and pads the title box down by the status bar
        // height, so the title is not covered.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);
        // If the extra is absent, request stays null.
        if (getIntent().getSerializableExtra(Request) != null) {
            request = getIntent().getStringExtra(Request);
        }
        initBackBtn();
        initLoginConfirmBtn();
        initLoginExitBtn();
        initShareBookConfirmBtn();
        initShareBookExitBtn();
        // The dialog stays up until parseUrl rejects the link or the first request of the chosen
        // flow returns.
        showLoadingDialog("正在解析...");
        parseUrl();
    }

    /**
     * 解析扫描的链接
     */
    private void parseUrl() {
        Uri uri = Uri.parse(request);
        // getQueryParameter returns null when the link has no code parameter.
        code = uri.getQueryParameter("code");
        // Only an https link to this host with path /code.html and a non-empty code goes on;
        // anything else falls through to the error message below.
        if ("https".equals(uri.getScheme()) && "www.app-host.example".equals(uri.getHost()) && "/code.html".equals(uri.getPath())) {
            if (code != null && !code.equals("")) {
                // The first character of the code names the flow: code L7a starts login
                // authorization, and code B42 starts the invitation flow.
                distribution(code.substring(0, 1));
                return;
            }
        }
        mBinding.setErrMsg("无法识别的二维码");
        dismissLoadingDialog();
    }

    private void distribution(String sort) {
        mBinding.setType(sort);
        // A letter other than L or B matches no case, so only the type is set and no request is
        // sent.
        switch (sort) {
            case "L":
                mBinding.setTitle("授权登录");
                doScanCode();
                break;
            case "B":
                mBinding.setTitle("接受邀请");
                doGetInviteInfo();
                break;
        }
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    /**
     * 登录确认按钮
     */
    private void initLoginConfirmBtn() {
        mBinding.loginConfirmBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                doLoginConfirmAuthorization();
            }
        });
    }

    /**
     * 登录取消按钮
     */
    private void initLoginExitBtn() {
        mBinding.loginExitBtn.setOnClickListener(v -> finish());
    }

    /**
     * 分享账本确认按钮
     */
    private void initShareBookConfirmBtn() {
        mBinding.shareBookConfirmBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                doAcceptShareBook();
            }
        });
    }

    /**
     * 分享账本取消按钮
     */
    private void initShareBookExitBtn() {
        mBinding.shareBookExitBtn.setOnClickListener(v -> finish());
    }

    /**
     * 扫码
     */
    private void doScanCode() {
        // Reports the scan to the server. On success only the dialog is closed, leaving the
        // confirm and cancel buttons to the user; on failure the message becomes the page's error
        // text.
        Disposable disposable = NetWorkManager.getRequest()
                .scanCode(new ReqQRCode(code))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(success -> dismissLoadingDialog(),
                        e -> {
                            dismissLoadingDialog();
                            mBinding.setErrMsg(e.getMessage());
                        });
        // Added to mDisposable, which holds every request this activity makes.
        mDisposable.add(disposable);
    }

    /**
     * 确认登录
     */
    private void doLoginConfirmAuthorization() {
        // When offline, shows a tip and returns before any dialog appears, so the page stays open
        // for another try.
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        showLoadingDialog("正在登录...");
        Disposable disposable = NetWorkManager.getRequest()
                .confirmAuthorization(new ReqQRCode(code))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(success -> {
                    dismissLoadingDialog();
                    Tips.show("登录成功");
                    finish();
                }, e -> {
                    dismissLoadingDialog();
                    Tips.show(e.getMessage());
                    finish();
                });
        mDisposable.add(disposable);
    }

    /**
     * 获取邀请信息
     */
    private void doGetInviteInfo() {
        // When there is no network it dismisses the loading dialog shown in onInit and shows
        // the error.
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            dismissLoadingDialog();
            mBinding.setErrMsg("当前网络不通，请检查网络~");
            return;
        }
        Disposable disposable = NetWorkManager.getRequest()
                .inviteInfoBookUser(new ReqQRCode(code))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(resInviteInfo -> {
                    // The book is kept because doAcceptShareBook copies its fields once the user
                    // confirms.
                    inviteBook = resInviteInfo.book;
                    mBinding.setBook(resInviteInfo.book);
                    mBinding.setUser(resInviteInfo.user);
                    String avatarUrl = resInviteInfo.user.avatar;
                    // A null or empty avatar URL gets the bundled default image. Otherwise Glide
                    // loads the URL centre-cropped, shows a board-coloured placeholder until it
                    // arrives, and caches it on disk.
                    if (avatarUrl == null || avatarUrl.equals("")) {
                        mBinding.avatar.setImageDrawable(Utils.getContext().getResources().getDrawable(R.drawable.default_avatar));
                    } else {
                        Glide.with(this).load(resInviteInfo.user.avatar).centerCrop().placeholder(R.color.color_board).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.avatar);
                    }
                    dismissLoadingDialog();
                }, e -> {
                    dismissLoadingDialog();
                    mBinding.setErrMsg(e.getMessage());
                });
        mDisposable.add(disposable);
    }

    /**
     * 确定加入账本
     */
    private void doAcceptShareBook() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        showLoadingDialog("正在加入账本...");
        Disposable disposable = NetWorkManager.getRequest()
                .acceptBookUser(new ReqQRCode(code))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    // On success the activity stays open; it closes only when SyncBookService
                    // reports completion through the listener set in connection.
                    dismissLoadingDialog();
                    // Copies the invited book into a local BookEntry, mapping each snake_case
                    // network field to its entry field, so the service receives the book being
                    // joined.
                    BookEntry bookEntry = new BookEntry();
                    bookEntry.id = inviteBook.id;
                    bookEntry.userId = inviteBook.user_id;
                    bookEntry.admin = inviteBook.admin;
                    bookEntry.name = inviteBook.name;
                    bookEntry.backgroundImage = inviteBook.background_image;
                    bookEntry.remark = inviteBook.remark;
                    bookEntry.ranking = inviteBook.ranking;
                    bookEntry.createdAt = inviteBook.created_at;
                    bookEntry.updatedAt = inviteBook.updated_at;
                    startService(bookEntry);

                }, e -> {
                    // On failure the error is shown as a tip and the activity closes.
                    dismissLoadingDialog();
                    Tips.show(e.getMessage());
                    finish();
                });
        mDisposable.add(disposable);
    }

    /**
     * 服务开启
     */
    private void startService(BookEntry bookEntity) {
        // When offline, the book is not passed to the service; the dialog was already dismissed
        // and the activity stays open.
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Intent serviceIntent = new Intent(ScanParseActivity.this, SyncBookService.class);
        serviceIntent.putExtra("book", bookEntity);
        serviceIntent.putExtra("action", "switch_invite_book");
        // Binding delivers the binder to connection so the progress listener can be registered;
        // the result is remembered for onDestroy.
        isConnected = bindService(serviceIntent, connection, BIND_AUTO_CREATE);
        // Resolves to the framework's startService(Intent), not this method, since the argument is
        // an Intent. Starting the service as well as binding it keeps it running after this
        // activity unbinds.
        startService(serviceIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only when bindService reported success.
        if (isConnected) unbindService(connection);
    }
}
