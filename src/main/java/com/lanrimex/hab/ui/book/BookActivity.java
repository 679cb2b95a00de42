/*
 * Shows the user's account books in a single-column list and lets them pick the active book,
 * reorder books by dragging, create or edit a book through BookEditActivity (request code 91),
 * delete a book, leave a shared book, or join a shared book with an invite code. Book rows come
 * from the local database through BookViewModel. Each time the list arrives, per-book record
 * counts and member lists are loaded and merged into it. When logged in, switching or refreshing a
 * book is handed to SyncBookService and deleting to DeleteBookService, both bound here so their
 * progress can drive the loading dialog. The activity finishes with RESULT_OK whenever the active
 * book may have changed, so the caller can reload.
 */
package com.lanrimex.hab.ui.book;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.SumBookRecordEntry;
import com.lanrimex.hab.databinding.ActivityBookBinding;
import com.lanrimex.hab.databinding.DialogShareBookInviteCodeBinding;
import com.lanrimex.hab.databinding.LayoutMessageFooterBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqQRCode;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.service.DeleteBookService;
import com.lanrimex.hab.service.SyncBookService;
import com.lanrimex.hab.utils.BookPreferences;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.FABStateListener;
import com.lanrimex.hab.utils.RecScrollListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.listener.OnItemDragListener;

/**
 * Registered as the FAB listener through RecScrollListener, so list scrolling hides and shows the
 * add button.
 */
public class BookActivity extends BaseActivity implements FABStateListener {
    public static final int REQUEST_BOOK_SWITCH = 90;
    public static final String TAG = BookActivity.class.getSimpleName();
    /**
     * Kept so a later reload can remove the previous subscription from mDisposable before adding a
     * new one; the same holds for getBookUsersAction.
     */
    Disposable countBookRecordsAction;
    Disposable getBookUsersAction;
    private ActivityBookBinding mBinding;
    private RecyclerView mRecyclerView;
    private BookViewModel mViewModel;
    private BookAdapter adapter;
    /**
     * Filled by getBooks and replaced on each emission; until then it is null, so the adapter is
     * built before any rows exist.
     */
    private List<BookEntry> data;
    /**
     * Active book id captured when the screen opens; getBooks compares the preferred book against
     * it to decide whether the caller must reload.
     */
    private long initBookId;
    /**
     * Set when a book edit returns OK or the active book differs from initBookId; only then do the
     * back button and back key report RESULT_OK.
     */
    private boolean updateCurrent = false;
    private SyncBookService.ServiceBinder mBinderService;
    private DeleteBookService.ServiceBinder mBinderDeleteService;
    private OnItemDragListener listener= new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder viewHolder1, int to) {
            for (int j = 0; j < data.size(); j++) {
                long id = data.get(j).id;
            }
        }

        // A finished drag persists the new order: on the server and then locally when logged in,
        // otherwise only in the local database.
        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
            if(App.getINSTANCE().isLogin()){
                sortServeBook();
            }else{
                sortLocalBooks();
            }
        }
    };
    /**
     * Read by the sync completion callback: "switch_book" closes the screen with RESULT_OK, while
     * "refresh" (set after accepting an invite) only dismisses the loading dialog and stays here.
     */
    private String serviceAction = "switch_book";
    /**
     * Records whether bindService succeeded, so onDestroy only unbinds a connection that was
     * actually bound; isDeleteConnected does the same for the delete service.
     */
    private boolean isConnected = false;
    private boolean isDeleteConnected = false;
    /**
     * On connect it registers a progress listener on SyncBookService. Service callbacks are posted
     * to the UI thread and ignored once the activity is finishing, so dialog and finish calls
     * never reach a closing activity.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            mBinderService = (SyncBookService.ServiceBinder) iBinder;
            mBinderService.getService().setOnProgressListener(new SyncBookService.OnProgressChangeListener() {
                @Override
                public void onCompleted(boolean needRefresh) {
                    runOnUiThread(() -> {
                        if (!isFinishing()) {
                            dismissLoadingDialog();

                            // Compared at completion time, not at start time, so the value of
                            // serviceAction when sync finishes decides whether the screen closes.
                            if (serviceAction.equals("switch_book")) {
                                setResult(Activity.RESULT_OK, new Intent());
                                finish();
                            }
                        }
                    });
                }

                @Override
                public void onProgressChange(String step) {
                    runOnUiThread(() -> {
                        if (!isFinishing()) {
                            showLoadingDialog(SyncBookService.getStep(step));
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
    /**
     * Receives DeleteBookService progress; the only reaction is closing the loading dialog shown
     * by deleteLocalBook. The list is not reloaded here.
     */
    private ServiceConnection connectionDelete = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            mBinderDeleteService = (DeleteBookService.ServiceBinder) iBinder;
            mBinderDeleteService.getService().setOnProgressListener(new DeleteBookService.OnProgressChangeListener() {
                @Override
                public void onCompleted() {
                    runOnUiThread(() -> {
                        if (!isFinishing()) {
                            dismissLoadingDialog();
                        }
                    });
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key is consumed and behaves exactly like the on-screen back button,
        // reporting RESULT_OK only when updateCurrent is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (updateCurrent) {
                setResult(Activity.RESULT_OK, new Intent());
            }

            this.finish();

            return true;

        }

        return super.onKeyDown(keyCode, event);

    }
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // The order below matters: initRecycleView must set mRecyclerView before initAdapter
        // attaches the adapter to it, and initAdapter must create the adapter before getBooks
        // calls setNewData on it.
        mBinding = (ActivityBookBinding) getDataBinding();
        mViewModel = new BookViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        initBookId = App.getINSTANCE().getBookId();

        initBackBtn();
        initMoreBtn();
        initRecycleView();
        initAdapter();

        getBooks();

        initFabAdd();
    }

    /**
     * The overflow menu has a single handled item, joining a shared book. It needs a login and
     * opens a dialog that takes the invite code.
     */
    private void initMoreBtn() {
        mBinding.more.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenuInflater().inflate(R.menu.menu_select_book, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener((item) -> {
                if (item.getItemId() == R.id.accept_share_book) {
                    if (!App.getINSTANCE().isLogin()) {
                        Dialog.showNeedLoginDialogNotJump(this);
                        return false;
                    }

                    LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(LAYOUT_INFLATER_SERVICE));
                    DialogShareBookInviteCodeBinding dialogBinding = DataBindingUtil.bind(inflater.inflate(R.layout.dialog_share_book_invite_code, null));

                    new AlertDialog.Builder(this).setTitle("邀请码").setView(dialogBinding.getRoot()).setPositiveButton("确定", (dialog, which) -> {
                        // The code is trimmed and an empty result is dropped silently, so a blank
                        // or whitespace-only entry sends no request.
                        String code = Objects.requireNonNull(dialogBinding.codeEdit.getText()).toString().trim();
                        if (code.length() > 0) {
                            acceptShareBook(code);
                        }
                    }).setNegativeButton("取消", null).show();
                }

                return false;
            });

            popupMenu.show();
        });
    }

    /**
     * Sends the invite code to the server. On success it runs a sync of the current book in
     * "refresh" mode, which reloads data without closing this screen.
     */
    private void acceptShareBook(String input) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        Disposable action = NetWorkManager.getRequest()
                .acceptBookUser(new ReqQRCode(input))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(res -> {
                    serviceAction = "refresh";
                    startService(App.getINSTANCE().getBook());
                }, e -> {
                    Tips.show(e.getMessage());
                });
        mDisposable.add(action);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 91, used both for creating and for editing a book, marks the active
        // book as possibly changed.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 91) {
                updateCurrent = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both services are bound for progress callbacks and also started, so unbinding here
        // detaches the listeners without relying on the bindings alone to keep the services alive.
        if (isConnected) {
            unbindService(connection);
        }

        if (isDeleteConnected) {
            unbindService(connectionDelete);
        }
    }

    private void initFabAdd() {
        UIUtils.setAddButtonPosition(this, mBinding.fabAdd);
        mBinding.fabAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.typeTransfer)));
        mBinding.fabAdd.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(BookActivity.this, BookEditActivity.class);
                startActivityForResult(intent, 91);
            }
        });
    }

    @Override
    public void onFABHide() {
        ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.fabAdd.getLayoutParams();
        // Moving the button down by its own height plus its bottom margin puts it fully below the
        // bottom edge. The accelerating hide and decelerating show make it slide out fast and
        // settle in gently.
        mBinding.fabAdd.animate().translationY(mBinding.fabAdd.getHeight() + layoutParams.bottomMargin).setInterpolator(new AccelerateInterpolator(3.f));
    }

    @Override
    public void onFABShow() {
        mBinding.fabAdd.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3.f));
    }

    private void initRecycleView() {
        mRecyclerView = mBinding.rvList;
        // A grid with span count 1 is a plain vertical list; the zero-gap decoration adds no
        // spacing.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
        mRecyclerView.addOnScrollListener(new RecScrollListener(this));
    }

    /**
     * Builds the adapter, wires row taps and per-row menus, adds the hint footer, and turns on
     * drag-and-drop sorting bound to the drag listener.
     */
    private void initAdapter() {
        adapter = new BookAdapter(data);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Tapping a row marks it selected at once. Logged in, the choice goes through a
                // sync in "switch_book" mode and the screen closes when the sync completes. Logged
                // out, the book is saved to preferences and the screen closes immediately.
                case R.id.book_con:
                    this.adapter.setSelectById(data.get(position).id);
                    if (App.getINSTANCE().isLogin()) {
                        serviceAction = "switch_book";
                        startService(data.get(position));
                    } else {
                        BookPreferences.setBook(data.get(position));
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    }
                    break;

                case R.id.option:
                    PopupMenu popupMenu = new PopupMenu(this, view);

                    // Book owners get the menu that can edit and delete; members of a shared book
                    // get the menu that lets them leave it.
                    if (data.get(position).userId == App.getINSTANCE().getCurrentUserId()) {
                        popupMenu.getMenuInflater().inflate(R.menu.menu_book_item, popupMenu.getMenu());
                    } else {
                        popupMenu.getMenuInflater().inflate(R.menu.menu_book_user_item, popupMenu.getMenu());
                    }

                    popupMenu.setOnMenuItemClickListener((item) -> {
                        if (item.getItemId() == R.id.delete) {
                            // Counts only books owned by the current user. With 1 owned book plus
                            // 2 shared ones the count is 1, so deletion is refused and the user
                            // always keeps at least one book of their own.
                            int ownCount = 0;

                            for (BookEntry bookEntry : data) {
                                if (bookEntry.userId == App.getINSTANCE().getCurrentUserId()) {
                                    ownCount++;
                                }
                            }

                            if (ownCount <= 1) {
                                Tips.show("您只有最后一个账本啦~~");
                                return false;
                            }

                            AlertDialog deleteDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要删除这个账本吗?\n这将清空该账本下所有数据,包括该账本下的账单，账户等").setPositiveButton("确定", (dialog, which) -> {
                                // Here a positive user id, rather than isLogin, decides between
                                // deleting on the server first and deleting only locally.
                                if (App.getINSTANCE().getCurrentUserId() > 0) {
                                    deleteServeBook(data.get(position));
                                } else {
                                    deleteLocalBook(data.get(position));
                                }
                            }).setNegativeButton("取消", (dialog, which) -> {

                            }).create();
                            deleteDialog.show();
                            // getButton returns a button only after the dialog is shown, so the
                            // positive button is colored red after show().
                            deleteDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                        } else if (item.getItemId() == R.id.update) {
                            Intent intent = new Intent(this, BookEditActivity.class);
                            intent.putExtra(BookEditActivity.TAG, data.get(position));
                            startActivityForResult(intent, 91);
                        } else if (item.getItemId() == R.id.exit) {
                            new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出这个共享账本吗?\n退出后您将无法共享该账本的账单,账户等数据，但您此前在此账本记录的账单不会被删除。").setPositiveButton("确定", (dialog, which) -> {
                                exitServeBook(data.get(position));
                            }).setNegativeButton("取消", (dialog, which) -> {

                            }).create().show();
                        }

                        return false;
                    });

                    popupMenu.show();
                    break;
            }
        });

        initFooter();

        Objects.requireNonNull(adapter.getDraggableModule()).setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(listener);

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Adds a non-draggable footer row that tells the user rows can be long-pressed and dragged to
     * sort them.
     */
    private void initFooter() {
        LayoutMessageFooterBinding messageFooterBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_message_footer, mBinding.rvList, false);
        messageFooterBinding.message.setText("长按拖拽排序");
        adapter.addFooterView(messageFooterBinding.getRoot());
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener((v) -> {
            if (updateCurrent) {
                setResult(Activity.RESULT_OK, new Intent());
            }
            this.finish();
        });
    }

    /**
     * The subscription stays open, so each emission from the view model rebuilds the list, checks
     * the active book again, and reloads counts and members.
     */
    private void getBooks() {
        mDisposable.add(mViewModel.getBook().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((res) -> {
            data = res;

            adapter.setNewData(res);

            // 判断指定账本是否还存在
            long myBookId = BookPreferences.getBook().id;

            boolean existsId = false;
            for (BookEntry bookEntry : data) {
                if (bookEntry.id == myBookId) {
                    existsId = true;
                    break;
                }
            }

            // If the preferred book is still present it is selected; it counts as a change only
            // when it differs from the book that was active at launch.
            if (existsId) {
                adapter.setSelectById(myBookId);

                if (initBookId != myBookId) {
                    updateCurrent = true;
                }
            } else {
                // If the preferred book is gone, the first row becomes active and is switched to
                // through sync when logged in, or saved directly otherwise. Either way the caller
                // is told to reload.
                adapter.clickItem(0);

                if(App.getINSTANCE().isLogin()){
                    serviceAction = "switch_book";
                    startService(adapter.getCurrentItem());
                }else {
                  BookPreferences.setBook(adapter.getCurrentItem());
                }

                updateCurrent = true;
            }

            // Both loaders write into the objects now in data, so they must run after data has
            // been replaced by this emission.
            countBookRecords();
            getAllBookUsers();
        }, (e) -> {
            Tips.show("获取账本列表失败");
            Log.e(TAG, "获取账本列表失败", e);
        }));
    }

    /**
     * Attaches members to books by matching bookId. With books [5, 8] and users whose bookIds are
     * [5, 5, 8], book 5 gets two members and book 8 gets one.
     */
    private void getAllBookUsers() {
        if (getBookUsersAction != null) {
            mDisposable.remove(getBookUsersAction);
        }

        mDisposable.add(getBookUsersAction = mViewModel.getAllBookUsers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((res) -> {
            // 清空每个账本的成员列表
            for (BookEntry bookEntry : data) {
                bookEntry.users = new ArrayList<>();

                for (BookUserEntry bookUserEntry : res) {
                    if (bookUserEntry.bookId == bookEntry.id) {
                        bookEntry.users.add(bookUserEntry);
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }, (e) -> {
            Tips.show("获取账本记录数失败");
            Log.e(TAG, "获取账本记录数失败", e);
        }));
    }

    /**
     * Copies each book's record count from the first summary row whose book_id matches. A book
     * with no matching row keeps whatever records value it already held.
     */
    private void countBookRecords() {
        if (countBookRecordsAction != null) {
            mDisposable.remove(countBookRecordsAction);
        }

        mDisposable.add(countBookRecordsAction = mViewModel.countBookRecord().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((res) -> {
            for (BookEntry bookEntry : data) {
                for (SumBookRecordEntry sumBookRecordEntry : res) {
                    if (bookEntry.id == sumBookRecordEntry.book_id) {
                        bookEntry.records = sumBookRecordEntry.count;
                        break;
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }, (e) -> {
            Tips.show("获取账本记录数失败");
            Log.e(TAG, "获取账本记录数失败", e);
        }));
    }

    /**
     * Without a network connection it only shows a tip, so no sync runs and the loading dialog and
     * screen stay as they are. The book and the current serviceAction travel as intent extras.
     */
    private void startService(BookEntry bookEntry) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        Intent intent = new Intent(this, SyncBookService.class);
        intent.putExtra("book", bookEntry);
        intent.putExtra("action", serviceAction);
        // Binding with BIND_AUTO_CREATE and then starting the same intent lets the activity
        // receive progress callbacks while the service also runs as a started service.
        isConnected = bindService(intent, connection, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    /**
     * Shows the loading dialog first; the delete connection's completion callback is what
     * dismisses it.
     */
    private void deleteLocalBook(BookEntry data) {
        showLoadingDialog("正在删除本地账本...");

        Intent intent = new Intent(this, DeleteBookService.class);
        intent.putExtra("book", data);
        isDeleteConnected = bindService(intent, connectionDelete, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    /**
     * The server delete must succeed before the local copy is removed. On failure the dialog is
     * closed and local data stays untouched.
     */
    private void deleteServeBook(BookEntry data) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        showLoadingDialog("正在删除在线账本...");
        mDisposable.add(NetWorkManager
                .getRequest()
                .deleteBook(data.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance()
                        .applySchedulers())
                .subscribe(res -> {
                    deleteLocalBook(data);
                }, e -> {
                    dismissLoadingDialog();
                    Tips.show("删除账本失败");
                }));
    }

    /**
     * Same flow as deleteServeBook but calls the exit endpoint; the server's error message is
     * shown to the user as is.
     */
    private void exitServeBook(BookEntry data) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        showLoadingDialog("正在退出在线账本...");
        mDisposable.add(NetWorkManager
                .getRequest()
                .exitBookUser(data.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance()
                        .applySchedulers())
                .subscribe(res -> {
                    deleteLocalBook(data);
                }, e -> {
                    dismissLoadingDialog();
                    Tips.show(e.getMessage());
                }));
    }

    /**
     * Passes the current list to the view model so it can store the order in the local database;
     * success needs no UI update because the adapter already shows the dragged order.
     */
    private void sortLocalBooks() {
        mDisposable.add(mViewModel.sortBooks(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
        }, e -> {
            Tips.show("修改排序失败");
            Log.e(TAG, "修改排序失败", e);
        }));
    }

    /**
     * Sends every book id in the current order of data, for example data [7, 3, 9] sends [7, 3,
     * 9]. Local sorting runs only after the server accepts, so the two orders stay in step.
     */
    private void sortServeBook(){
        if(!Utils.isNetworkConnected()){
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        long[] ids = new long[data.size()];
        for (int i = 0; i < data.size(); i++) {
            ids[i] = data.get(i).id;
        }

        Disposable action=  NetWorkManager.getRequest()
                .sortBook(ids)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(res->{
                    sortLocalBooks();
                },(e)->{
                    Tips.show(e.getMessage());
                });

        mDisposable.add(action);
    }
}
