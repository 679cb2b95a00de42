/*
 * Runs the app's main bookkeeping screen: a three-page ViewPager2 with tabs, floating buttons that
 * open the record screen, and a side drawer whose entries open other screens, many of them only
 * after login. On creation it may ask for the device credential, handles any incoming deep link,
 * prepares the default book when logged out and starts a book sync when logged in. Two bound
 * services drive synchronisation: the user-sync service feeds progress into a loading dialog and,
 * when it finishes, rebuilds the view model and refreshes the screen, while the book-sync service
 * refreshes book info or forces a logout on error code 3000. Fragments registered through
 * setOnDataChangeListeners are told before and after the database is swapped and whenever the
 * current book changes, and onActivityResult routes each returning screen by its request code.
 */
package com.lanrimex.hab;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.preference.PreferenceManager;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.barlibrary.ImmersionBar;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.databinding.ActivityMainBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.network.entry.ResUserInfo;
import com.lanrimex.hab.network.exception.ApiException;
import com.lanrimex.hab.service.SyncBookService;
import com.lanrimex.hab.service.SyncUserService;
import com.lanrimex.hab.ui.book.BookActivity;
import com.lanrimex.hab.ui.budget.BudgetActivity;
import com.lanrimex.hab.ui.calendar.CalendarActivity;
import com.lanrimex.hab.ui.common.WebViewActivity;
import com.lanrimex.hab.ui.export.ExportActivity;
import com.lanrimex.hab.ui.periodictask.PeriodicTaskActivity;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.ui.reimbursement.ReimbursementActivity;
import com.lanrimex.hab.ui.scan.ScanParseActivity;
import com.lanrimex.hab.ui.search.SearchActivity;
import com.lanrimex.hab.ui.settings.setting.SettingsActivity;
import com.lanrimex.hab.ui.sharebook.ShareBookActivity;
import com.lanrimex.hab.ui.user.info.InfoActivity;
import com.lanrimex.hab.ui.user.login.LoginActivity;
import com.lanrimex.hab.ui.wish.WishActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.LoginPreferences;
import com.lanrimex.hab.utils.MyBitmapUtils;
import com.lanrimex.hab.utils.RedDotPreferences;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.PrivacyPolicyAlert;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity {

    private final static String TAG = MainActivity.class.getSimpleName();
    private ActivityMainBinding mBinding; // 界面
    /**
     * Passed to requestPermissions and checked again in onRequestPermissionsResult before the QR
     * scanner is launched.
     */
    private final int CAMERA_REQ_CODE = 103;
    /**
     * Tags the scanner's result so onActivityResult can read the HmsScan extra.
     */
    private final int REQUEST_CODE_SCAN_ONE = 104;
    private final int DECODE = 1;
    /**
     * A result other than RESULT_OK for this code finishes the activity, so a cancelled credential
     * prompt leaves the main screen.
     */
    private final int REQUEST_DEVICE_CREDENTIALS = 105;

    /**
     * Wraps the AppDatabase instance current when it was built, so it is rebuilt each time the
     * database is closed and reopened (logout, end of user sync).
     */
    private MainViewModel mViewModel;
    private SyncUserService.ServiceBinder mBinderService;
    /**
     * True only when bindService succeeded, so onDestroy unbinds only a connection that is really
     * bound.
     */
    private boolean isConnected;

    private SyncBookService.ServiceBinder mBinderSyncService;
    /**
     * Also checked by syncBook, which unbinds the previous book-sync connection before binding a
     * new one.
     */
    private boolean isConnectedSync;

    /**
     * Assigned at the end of onInit, so these stay null until the activity has been initialised.
     */
    public FloatingActionButton fabAdd;
    public FloatingActionButton fabTransfer;
    public MaterialCardView navBar;

    /**
     * Connection to the user-sync service; the progress listener is installed on the service as
     * soon as the binder arrives.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBinderService = (SyncUserService.ServiceBinder) service;
            mBinderService.getService().setOnProgressListener(new SyncUserService.OnProgressChangeListener() {
                @Override
                public void onProgressChange(int type, int current, String name, long max) {
                    // runOnUiThread keeps the dialog update on the UI thread, whatever thread the
                    // service reports from.
                    runOnUiThread(() -> {
                        // Type 0 reads as upload and any other type as download; for example
                        // current 3, max 10 and name "A" give 3/10 正在上传 "A".
                        String message = current + "/" + max + " 正在" + (type == 0 ? "上传" : "下载") + " \"" + name + "\"";
                        showLoadingDialog(message);
                    });
                }

                @Override
                public void onCompleted() {
                    runOnUiThread(() -> {
                        // 同步结束后关闭“加载中”的弹窗
                        dismissLoadingDialog();

                        // startSyncUserService sent onDatabasesChangeBefore, so a new view model
                        // is built over AppDatabase.getInstance() before the screen is refreshed
                        // and listeners get the matching onDatabasesChangeAfter plus the current
                        // book.
                        mViewModel = new MainViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
                        initUserInfo();
                        initBookInfo();
                        notifyDatabasesChangeAfter();
                        notifyBookChange(App.getINSTANCE().getBook());
                    });
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Connection to the book-sync service; the action string the service holds decides whether its
     * callbacks touch the UI.
     */
    private ServiceConnection connectionSync = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBinderSyncService = (SyncBookService.ServiceBinder) service;
            mBinderSyncService.getService().setOnProgressListener(new SyncBookService.OnProgressChangeListener() {
                @Override
                public void onProgressChange(String step) {
                    // Progress from an "exit" sync is ignored; for other actions the posted block
                    // is empty, so progress has no visible effect.
                    if (!mBinderSyncService.getService().action.equals("exit")) {
                        runOnUiThread(() -> {
                        });
                    }
                }


                @Override
                public void onCompleted(boolean needRefresh) {
                    // An "exit" sync only logs on completion; any other action refreshes the book
                    // panel and notifies listeners, and only when the service reports that a
                    // refresh is needed.
                    if (mBinderSyncService.getService().action.equals("exit")) {
                        Log.d(TAG, "账单已同步");
                    } else {
                        runOnUiThread(() -> {
                            if (needRefresh) {
                                initBookInfo();
                                notifyBookChange(App.getINSTANCE().getBook());
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // 3000：登录状态已失效
                    if (throwable instanceof ApiException && ((ApiException) throwable).getCode() == 3000) {
                        // Only this error code is handled and all other errors are dropped; the
                        // user panel is refreshed first, then logout closes the database and sets
                        // up the default book.
                        runOnUiThread(() -> {
                            Tips.show("您的登录状态已失效，请重新登录~");
                            initUserInfo();
                            logout();
                        });
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * TabLayoutMediator reads titles[position], so the pager must not offer more than three pages.
     */
    private final String[] titles = {"账户", "首页", "图表"};
    MainAdapter adapter;
    /**
     * Holds the latest book-users subscription so initBookUserInfo can remove it before
     * subscribing again.
     */
    Disposable getBookUserAction;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // Runs first so the credential prompt, when enabled, is launched before anything else
        // starts an activity.
        securityCheck();
        MobclickLink.handleUMLinkURI(this, getIntent().getData(), umlinkAdapter);

        // The view model must exist before initBook and initBookInfo query it.
        mViewModel = new MainViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        // 数据绑定
        mBinding = (ActivityMainBinding) getDataBinding();
        // 初始化账本
        if (!App.getINSTANCE().isLogin()) {
            // initBook is asynchronous and calls initBookInfo again when done, so the direct
            // initBookInfo call below may first show whatever book App held before.
            initBook();
        }

        // Created before initViewPage, which attaches it to the pager.
        adapter = new MainAdapter(this);

        // 初始化悬浮按钮
        initFab();
        // 初始化搜索按钮
        initSearchButton();
        // 初始化ViewPage
        initViewPage();
        // 初始化Tab
        initTabLayout();
        // 初始化侧滑栏
        initNav();
        // 初始化用户信息
        initUserInfo();
        // 初始化账本信息
        initBookInfo();

        // 隐私政策提示
        PrivacyPolicyAlert.showPrivacyPolicyAlert(MainActivity.this);

        // 速记
        fastBookkeeping();
        // 同步账本
        if (App.getINSTANCE().isLogin())
            syncBook("open");

        mBinding.toggle.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                mBinding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        /* -----------------底部导航栏------------------*/
        navBar = mBinding.navBar;
        fabTransfer = mBinding.fabTransfer;
        fabAdd = mBinding.fabAdd;

        // Together with the padding below, content is laid out under a transparent status bar and
        // pushed down by its height, in both the main layout and the drawer.
        mBinding.drawerLayout.setFitsSystemWindows(false);

        mBinding.coordinatorLayout.setPadding(0, getStatusBarHeight(this), 0, 0);
        mBinding.nav.paddingBox.setPadding(0, getStatusBarHeight(this), 0, 0);
    }

    private void fastBookkeeping() {
        // The preference defaults to false; when set, the record screen opens straight away each
        // time this activity is created.
        if (Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("first_screen_bookkeeping", false))) {
            startActivity(new Intent(this, RecordActivity.class));
        }
    }

    /**
     * Initialises the book on the io scheduler and refreshes the book panel on the main thread; a
     * failure shows a tip and is logged.
     */
    private void initBook() {
        mDisposable.add(mViewModel.initBook()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    initBookInfo();
                }, e -> {
                    Tips.show("初始化账本失败");
                    Log.e(TAG, "初始化账本失败", e);
                })
        );
    }

    /**
     * Binds the current book to the drawer and main layout, refreshes the member count, and styles
     * the system bars by night mode: dark status-bar text in light mode, light text in dark mode;
     * any other uiMode value leaves the bars as they are.
     */
    private void initBookInfo() {
        BookEntry book = App.getINSTANCE().getBook();
        mBinding.nav.setBook(book);
        mBinding.setData(book);
        initBookUserInfo();
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_NO:
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.colorWhite).navigationBarDarkIcon(true).init();
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).navigationBarColor(R.color.colorWhite).init();
                break;
        }
    }

    /**
     * Same as initBook, but after the new database is set up it also sends onDatabasesChangeAfter
     * and the new book, closing the notification pair that logout opened.
     */
    private void initBookLogout() {
        mDisposable.add(mViewModel.initBook()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    initBookInfo();
                    notifyDatabasesChangeAfter();
                    notifyBookChange(App.getINSTANCE().getBook());
                }, e -> {
                    Tips.show("初始化账本失败");
                    Log.e(TAG, "初始化账本失败", e);
                })
        );
    }

    /**
     * Removing the earlier subscription first keeps only one book-users query tracked in
     * mDisposable, however often the book panel is refreshed.
     */
    private void initBookUserInfo() {
        if (getBookUserAction != null) mDisposable.remove(getBookUserAction);
        mDisposable.add(getBookUserAction = mViewModel.getBookUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    // Only the size of the returned list is shown in the drawer.
                    mBinding.nav.setBookUserSize(list.size());
                }, e -> {
                    Tips.show("获取账本用户列表失败");
                    Log.e(TAG, "获取账本用户列表失败", e);
                })
        );
    }

    /**
     * Created only while the "wise" red-dot flag is 0, and stays null otherwise, which the click
     * handler checks.
     */
    Badge wiseBadge = null;

    /**
     * Title: 底部导航
     * Description:
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initFab() {
        mBinding.fabAdd.show();
        mBinding.fabTransfer.hide();
        UIUtils.setAddButtonPosition(this, mBinding.fabAdd);
        UIUtils.setAddButtonPosition(this, mBinding.fabTransfer);

        // 单击 fabAdd
        mBinding.fabAdd.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // A role below 2 means read-only access to the current book, so the record screen
                // is not opened.
                if (App.getINSTANCE().getRole() < 2) {
                    Tips.show("您只有该账本的只读权限");
                    return;
                }
                Intent intent = new Intent(MainActivity.this, RecordActivity.class);
                // A plain click sends no Type extra, while the long press sends 1 and the transfer
                // button sends 2.
                startActivityForResult(intent, 9999);
            }
        });

        // 长按 fabAdd
        mBinding.fabAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.typeOutlay)));
        mBinding.fabAdd.setOnLongClickListener((View v) -> {
            if (App.getINSTANCE().getRole() < 2) {
                Tips.show("您只有该账本的只读权限");
                return false;
            }
            // Pulses the button from the outlay colour to the income colour and back, hinting that
            // a long press opens an income record (Type 1). Returning true consumes the press so
            // the normal click does not also fire.
            startAnimation(mBinding.fabAdd, getResources().getColor(R.color.typeOutlay), getResources().getColor(R.color.typeIncome));
            Intent intent = new Intent(this, RecordActivity.class);
            intent.putExtra("Type", 1);
            startActivityForResult(intent, 9999);
            return true;
        });

        // 单击 fabTransfer
        mBinding.fabTransfer.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (App.getINSTANCE().getRole() < 2) {
                    Tips.show("您只有该账本的只读权限");
                    return;
                }
                Intent intent = new Intent(MainActivity.this, RecordActivity.class);
                intent.putExtra("Type", 2);
                startActivityForResult(intent, 9999);
            }
        });
    }

    /**
     * ArgbEvaluator runs through start, end, start, so over 300 ms the tint goes to the end colour
     * and back, leaving the button in its original colour.
     */
    private void startAnimation(FloatingActionButton view, int start, int end) {
        ValueAnimator vAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end, start);
        vAnimator.addUpdateListener(animation ->
                view.setBackgroundTintList(ColorStateList.valueOf(((Integer) animation.getAnimatedValue())))
        );
        vAnimator.setDuration(300);
        vAnimator.start();
    }

    /**
     * Title: 初始化用户/账本面板
     * Description:
     */
    private void initNav() {

        // 用户头像点击事件
        mBinding.nav.userBox.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {

                // Both branches use request code 1000, so a login and a return from the profile
                // are handled by the same onActivityResult branch.
                if (LoginPreferences.isLogged()) {
                    Intent intent = new Intent(MainActivity.this, InfoActivity.class);
                    startActivityForResult(intent, 1000);
                } else {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1000);
                }
            }
        });
        //点击扫一扫按钮
        mBinding.nav.scanButton.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Only asks for permissions here; the scanner itself starts from
                // onRequestPermissionsResult once both are granted.
                if (App.getINSTANCE().isLogin()) requestPermission(CAMERA_REQ_CODE, DECODE);
                else Dialog.showNeedLoginDialog(MainActivity.this);
            }
        });
        // 点击书本
        mBinding.nav.bookDetail.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(MainActivity.this, BookActivity.class);
                // Code 90 makes onActivityResult refresh the book panel and notify listeners of
                // the book change.
                startActivityForResult(intent, 90);
            }
        });
        // 日历
        mBinding.nav.funcCalendar.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(MainActivity.this, CalendarActivity.class);
                startActivity(intent);
            }
        });


        // 点击预算
        mBinding.nav.funcBudget.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (App.getINSTANCE().isLogin()) {
                    Intent intent = new Intent(MainActivity.this, BudgetActivity.class);
                    startActivityForResult(intent, 1010);
                } else Dialog.showNeedLoginDialog(MainActivity.this);
            }
        });


        // 点击报销
        mBinding.nav.funcReimbursement.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (App.getINSTANCE().isLogin()) {
                    Intent intent = new Intent(MainActivity.this, ReimbursementActivity.class);
                    startActivity(intent);
                } else Dialog.showNeedLoginDialog(MainActivity.this);
            }
        });


        // 点击定时任务
        mBinding.nav.funcPeriodicTask.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (App.getINSTANCE().isLogin()) {
                    Intent intent = new Intent(MainActivity.this, PeriodicTaskActivity.class);
                    startActivity(intent);
                } else Dialog.showNeedLoginDialog(MainActivity.this);
            }
        });

        // 点击共享账本
        mBinding.nav.funcShareBook.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (App.getINSTANCE().isLogin()) {
                    Intent intent = new Intent(MainActivity.this, ShareBookActivity.class);
                    startActivity(intent);
                } else Dialog.showNeedLoginDialog(MainActivity.this);
            }
        });


        // A stored value of 0 means the entry has not been opened yet, so a badge is bound to it.
        if (RedDotPreferences.getRedDot("wise") == 0) {
            wiseBadge = new QBadgeView(this)
                    .bindTarget(mBinding.nav.funcWise)
                    .setShowShadow(false)
                    .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                    .setGravityOffset(15, true)
                    .setBadgeNumber(Color.WHITE);
        }
        mBinding.nav.funcWise.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (wiseBadge != null) {
                    // Clears the badge and stores 1, so the badge is not created again on the next
                    // launch.
                    wiseBadge.setBadgeNumber(0);
                    RedDotPreferences.setRedDot("wise", 1);
                }
                if (App.getINSTANCE().isLogin()) {
                    Intent intent = new Intent(MainActivity.this, WishActivity.class);
                    startActivity(intent);
                } else Dialog.showNeedLoginDialog(MainActivity.this);
            }
        });
        // 点击导出
        mBinding.nav.funcExport.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(MainActivity.this, ExportActivity.class);
                startActivity(intent);
            }
        });
        // 点击导入
        mBinding.nav.funcImport.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The import and help entries both reuse WebViewActivity, passing the page address
                // and title as extras.
                startActivity(new Intent(MainActivity.this, WebViewActivity.class)
                        .putExtra("Url", "https://www.appsite.example/import.html")
                        .putExtra("Title", "导入账单"));
            }
        });
        // 点击帮助
        mBinding.nav.help.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                startActivity(new Intent(MainActivity.this, WebViewActivity.class)
                        .putExtra("Url", "https://help.appsite.example/")
                        .putExtra("Title", "帮助"));
            }
        });
        // 点击设置
        mBinding.nav.settings.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                // Code 2010 makes onActivityResult restart this activity when settings return
                // RESULT_OK.
                startActivityForResult(intent, 2010);
            }
        });

        // Only finishes this activity; onStop then decides whether to run the exit sync.
        mBinding.nav.exit.setOnClickListener((View e) -> finish());
    }


    /**
     * Title: 初始化Tab
     * Description:
     */
    private void initTabLayout() {

        // A colour of 0 and a height of 0 hide the selected-tab indicator.
        mBinding.tabLayout.setSelectedTabIndicatorColor(0);
        mBinding.tabLayout.setSelectedTabIndicatorHeight(0);

        // attach() links the tabs to the pager so each tab's label comes from titles by position.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.pager, (tab, position) -> {
            tab.setText(titles[position]);
        }).attach();
    }

    /**
     * Title: 初始化ViewPage
     * Description:
     */
    private void initViewPage() {
        mBinding.pager.setAdapter(adapter);
        mBinding.pager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Opens on the middle page without animation; an offscreen limit of 3 keeps all three
        // pages alive while switching.
        mBinding.pager.setCurrentItem(1, false);
        mBinding.pager.setOffscreenPageLimit(3);
        mBinding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Page 0 shows only the transfer button, page 1 only the add button, and page 2
                // neither.
                if (position == 0) {
                    mBinding.fabTransfer.show();
                } else {
                    mBinding.fabTransfer.hide();
                }

                if (position == 1) {
                    mBinding.fabAdd.show();
                } else {
                    mBinding.fabAdd.hide();
                }
            }
        });
    }

    /**
     * Title: 初始化用户信息
     * Description:
     */
    private void initUserInfo() {
        // The user may be null when logged out; it is still bound to the drawer, but the avatar
        // image is then left as it is.
        ResUserInfo userInfo = App.getINSTANCE().getUserInfo();
        mBinding.nav.setUser(userInfo);
        if (userInfo != null) {
            // A non-empty avatar address is loaded through MyBitmapUtils; an empty one falls back
            // to the bundled default avatar.
            if (!userInfo.avatar.equals("")) {
                MyBitmapUtils myBitmapUtils = new MyBitmapUtils();
                myBitmapUtils.disPlay(mBinding.nav.avatar, userInfo.avatar);
            } else {
                mBinding.nav.avatar.setImageResource(R.drawable.default_avatar);
            }
        }
    }

    /**
     * Title: 请求相机权限和存储权限
     * Description:
     */
    private void requestPermission(int requestCode, int mode) {
        // Camera and storage are requested together, and the grant results come back in this
        // order.
        String[] needPermissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        //用于请求动态权限
        ActivityCompat.requestPermissions(this, needPermissions, requestCode);
    }

    /**
     * A public method taking a View, so it can act as a layout onClick handler; unlike the
     * drawer's scan button it does not check login.
     */
    public void loadScanKitBtnClick(View view) {
        requestPermission(CAMERA_REQ_CODE, DECODE);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限回调结果处理
        if (permissions != null && grantResults != null) {
            // Both grants are required: for example, results of granted then denied do nothing,
            // and no message is shown.
            if (grantResults.length >= 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == CAMERA_REQ_CODE) {
                    // Start a scan activity that comes with the Scan Kit.
                    ScanUtil.startScan(this, REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the RESULT_OK branch, because a failed or cancelled credential prompt
        // returns a different result code.
        if (requestCode == REQUEST_DEVICE_CREDENTIALS && resultCode != RESULT_OK) {
            finish();
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) { // 用户信息

                // 更新用户显示数据
                initUserInfo();
                // 判断是否为注销用户
                String action = data.getStringExtra("action");
                // A logout returns early, so no sync starts and the drawer stays open.
                if (action != null && action.equals("logout")) {
                    logout();
                    return;
                }
                // 启动同步
                ResUserInfo userInfo = (ResUserInfo) data.getSerializableExtra("user_info");
                // A user_info extra in the result starts the user sync, which brings up the
                // progress dialog through connection.
                if (userInfo != null)
                    startSyncUserService(userInfo);
                // 关闭侧滑栏
                mBinding.drawerLayout.closeDrawer(GravityCompat.START);
            } else if (requestCode == 90) { // 账本信息
                // 更新账本信息
                initBookInfo();
                // 更新账本参数
                notifyBookChange(App.getINSTANCE().getBook());
                // 关闭侧滑栏
                mBinding.drawerLayout.closeDrawer(GravityCompat.START);
            } else if (requestCode == 2010) { // 设置
                // Finishing and restarting with the same intent runs onInit again, so the new
                // settings take effect.
                finish();
                startActivity(getIntent());
            } else if (requestCode == REQUEST_CODE_SCAN_ONE) { // 扫描二维码

                HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
                if (obj != null) {
                    // 获取原响应值。
                    String result = obj.originalValue;
                    // 解析扫码结果。
                    if (!result.equals("")) {
                        Intent intent = new Intent(this, ScanParseActivity.class);
                        intent.putExtra("Request", obj.originalValue);
                        startActivityForResult(intent, 90);
                    }
                }
            } else if (requestCode == 9999) {
                // A saved record triggers an "exit" sync: no network tip is shown, progress is
                // ignored and completion is only logged.
                syncBook("exit");
            }
        }
    }

    /**
     * Title: 注销用户
     * Description:
     */
    private void logout() {
        // Listeners are told before AppDatabase.done closes the database, then a view model over
        // the fresh instance is built, and initBookLogout sends the after-change and book
        // notifications.
        notifyDatabasesChangeBefore();
        AppDatabase.done();
        mViewModel = new MainViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        initBookLogout();
    }


    @Override
    protected void onDestroy() {
        // Unbinds only connections whose bindService call succeeded; services that were also
        // started keep running until they stop themselves.
        if (isConnected) this.unbindService(connection);
        if (isConnectedSync) this.unbindService(connectionSync);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /*----------------------------------数据更新-------------------------------------*/

    private List<OnDataChangeListener> onDataChangeListeners;

    /**
     * Creates the list on first use and appends without checking for duplicates, so a listener
     * added twice is notified twice.
     */
    public void setOnDataChangeListeners(OnDataChangeListener onDataChangeListener) {
        if (onDataChangeListeners == null) onDataChangeListeners = new ArrayList<>();
        onDataChangeListeners.add(onDataChangeListener);
    }

    /**
     * Title: 通知数据库即将变更
     * Description:
     */
    private void notifyDatabasesChangeBefore() {
        // With no listener registered yet, nothing is sent.
        if (onDataChangeListeners == null) return;
        for (OnDataChangeListener listener : onDataChangeListeners) {
            listener.onDatabasesChangeBefore();
        }
    }

    /**
     * Title: 通知数据库已变更
     * Description:
     */
    private void notifyDatabasesChangeAfter() {
        if (onDataChangeListeners == null) return;
        for (OnDataChangeListener listener : onDataChangeListeners) {
            listener.onDatabasesChangeAfter();
        }
    }

    /**
     * Title: 更新 BookEntry
     * Description:
     */
    private void notifyBookChange(BookEntry book) {
        if (onDataChangeListeners == null) return;
        for (OnDataChangeListener listener : onDataChangeListeners) {
            listener.onBookChange(book);
        }
    }


    /**
     * Without a network connection it only shows a tip and sends no notification. Otherwise
     * listeners are told the database is about to change; the matching after-change call comes
     * from connection's onCompleted.
     */
    private void startSyncUserService(ResUserInfo userInfo) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        notifyDatabasesChangeBefore();

        Intent intent = new Intent(this, SyncUserService.class);
        intent.putExtra("user_info", userInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Binding delivers the progress callbacks to this activity, and startService keeps the
        // service running beyond the binding.
        isConnected = bindService(intent, connection, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    /**
     * The "exit" action skips the no-network tip, so syncs started by the app itself fail silently
     * without a connection.
     */
    public void syncBook(String action) {
        // 进行账本文件同步
        if (!Utils.isNetworkConnected()) {
            if (!TextUtils.equals(action, "exit"))
                Tips.show("当前网络不通，请检查网络~");
            return;
        }

        // Any earlier book-sync binding is dropped so callbacks come through only one connection,
        // and the flag is reset before the new bind result is stored.
        if (isConnectedSync) {
            this.unbindService(connectionSync);
        }

        isConnectedSync = false;

        Intent intent = new Intent(this, SyncBookService.class);
        // The service receives the current book and the action, which its callbacks later read
        // back as action.
        intent.putExtra("book", App.getINSTANCE().getBook());
        intent.putExtra("action", action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        isConnectedSync = bindService(intent, connectionSync, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    /**
     * Title: 账本退出服务
     * Description:
     */
    public void exitSyncBook() {
        // Started but not bound, and from the application context, so no callback reaches this
        // activity; without a network connection nothing happens.
        if (!Utils.isNetworkConnected()) {
            return;
        }
        Intent intent = new Intent(getApplicationContext(), SyncBookService.class);
        intent.putExtra("book", App.getINSTANCE().getBook());
        intent.putExtra("action", "exit");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
    }

    // 接收用户信息更新事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ResUserInfo userInfo) {
        initUserInfo();
    }


    // 数据改变接口
    public interface OnDataChangeListener {
        /**
         * Title: 通知数据改变
         * Description:
         */
        void onDatabasesChangeBefore();

        /**
         * Sent after a new view model has been built over the reopened database, following an
         * earlier onDatabasesChangeBefore.
         */
        void onDatabasesChangeAfter();

        /**
         * Receives the book App holds at the moment of the call.
         */
        void onBookChange(BookEntry book);
    }

    /**
     * 初始化搜索按钮.
     */
    public void initSearchButton() {
        // CustomClickListener passes clicks to onSingleClick, which only opens the search screen.
        CustomClickListener clickListener = new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // 打开搜索页面
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        };
        mBinding.searchButton.setOnClickListener(clickListener); // 为按钮设置点击事件
    }

    UMLinkListener umlinkAdapter = new UMLinkListener() {
        @Override
        public void onLink(String path, HashMap<String, String> query_params) {
            // Link parameters arrive as a map; missing or empty values end the handling silently.
            String action = query_params.get("action");
            if (action == null || action.isEmpty()) return;
            switch (action) {
                case "invite_books":
                    String code = query_params.get("code");
                    if (code == null || code.isEmpty()) return;
                    // Book invitations need login; the code is turned into a request string and
                    // handed to ScanParseActivity under code 90, the same way as a scanned QR
                    // code.
                    if (!App.getINSTANCE().isLogin()) return;
                    Intent intent = new Intent(MainActivity.this, ScanParseActivity.class);
                    intent.putExtra("Request", "https://www.app-host.example/code.html?code=" + code);
                    startActivityForResult(intent, 90);
                    break;
                case "invite_users":
                    String id = query_params.get("id");
                    if (id == null || id.isEmpty()) return;
                    long referrer = Long.parseLong(id);
                    // A user invitation opens login with the referrer only for a logged-out user
                    // and a positive id; code 1000 then starts the user sync on success.
                    if (App.getINSTANCE().isLogin() || referrer <= 0) return;
                    Intent intent2 = new Intent(MainActivity.this, LoginActivity.class);
                    intent2.putExtra("referrer", referrer);
                    startActivityForResult(intent2, 1000);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onInstall(HashMap<String, String> install_params, Uri uri) {
            // Parameters are read from the uri rather than from install_params; the method returns
            // only when both are empty, and only invite_users is handled.
            if (install_params.isEmpty() && uri.toString().isEmpty()) {
                return;
            }
            String action = uri.getQueryParameter("action");
            if (action == null || action.isEmpty()) return;
            switch (action) {
                case "invite_users":
                    String id = uri.getQueryParameter("id");
                    if (id == null || id.isEmpty()) return;
                    long referrer = Long.parseLong(id);
                    if (App.getINSTANCE().isLogin() || referrer <= 0) return;
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.putExtra("referrer", referrer);
                    startActivityForResult(intent, 1000);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(String error) {
            // Any link-handling error only shows a fixed tip.
            Tips.show("发生网络错误或超时等异常，示例弹框");
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Links delivered to the running activity go through the same listener as the link in the
        // launch intent.
        MobclickLink.handleUMLinkURI(this, intent.getData(), umlinkAdapter);
    }

    //安全检查
    private void securityCheck() {
        // A stored secret equal to the default no_password disables the check; any other value
        // asks for the device credential.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String secret = sp.getString("secret", "no_password");
        if (TextUtils.equals(secret, "no_password")) return;
        KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // Without a secure lock screen there is nothing to confirm, so the app opens directly.
        if (!mKeyguardManager.isKeyguardSecure()) return;
        Intent mIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mIntent = mKeyguardManager.
                    createConfirmDeviceCredentialIntent(null, null);
        }
        // The intent is null below Lollipop, so on those versions the prompt is skipped.
        if (mIntent != null) {
            startActivityForResult(mIntent, REQUEST_DEVICE_CREDENTIALS);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events are delivered only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // isRunningForeground tells a real exit to the background apart from switching to another
        // screen of the app; only then is the widget updated and, for a logged-in user, the exit
        // sync started.
        if (!isRunningForeground(this)) {
            updateAppWidget();
            if (App.getINSTANCE().isLogin())
                exitSyncBook();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
