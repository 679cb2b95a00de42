/*
 * Shows who belongs to the current shared book and lets members with a high enough role manage
 * them. onInit binds the header to the BookEntry kept by App and sets up the member list. It then
 * asks the server for members and the local database for the record count, and each result is
 * written into that same BookEntry and re-bound. The member fetch also picks the current user out
 * of the list as me, which the invite button and the long-press menu read for their role checks.
 * Role changes and removals are sent to the server, and once accepted the whole member list is
 * fetched again instead of being edited locally.
 */
package com.lanrimex.hab.ui.sharebook;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.SumBookRecordEntry;
import com.lanrimex.hab.databinding.ActivityShareBookBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqUpdateBookUser;
import com.lanrimex.hab.network.entry.ResBookUserInfo;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.book.BookViewModel;
import com.lanrimex.hab.ui.user.info.UserPreviewActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.diff.BookUserDiffCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShareBookActivity extends BaseActivity {

    public static final String TAG = ShareBookActivity.class.getSimpleName();

    private ActivityShareBookBinding mBinding;
    private BookViewModel mViewModel;
    private BookUserAdapter adapter;
    private RecyclerView mRecyclerView;
    private BookEntry book;
    /**
     * The current user's own entry, set when a member fetch returns a list containing the current
     * user id; a later fetch without that id leaves the previous value in place.
     */
    private ResBookUserInfo me;
    private List<ResBookUserInfo> bookUsers;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {

        mBinding = (ActivityShareBookBinding) getDataBinding();
        // Used here only for the record count, which comes from the local database; member data
        // comes from the network calls below.
        mViewModel = new BookViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        // The layout is drawn under the status bar, so the title box gets top padding equal to the
        // status bar height to keep its content clear of it.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);

        initBackBtn();
        initBook();
        initRoleTips();
        initAdapter();
        // The member fetch and the record count may finish in either order; each writes only its
        // own field of book (users or records) before re-binding.
        getBookUser();
        countBookRecords();
    }

    private void initBook() {
        // The book comes from App, not from the intent, so App must already hold the selected book
        // before this screen starts; the member and count callbacks later change this same object.
        book = App.getINSTANCE().getBook();
        mBinding.setBook(book);
        headerViewBk(book);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches members again each time the activity comes back to the foreground, so the list
        // is reloaded after the preview or invite screen closes.
        getBookUser();
    }

    private void initRoleTips() {
        mBinding.roleTips.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                new AlertDialog.Builder(ShareBookActivity.this)
                        .setTitle("权限说明")
                        .setMessage(getString(R.string.share_book_role_description))
                        .setPositiveButton("好的", (dialogInterface, i) -> {

                        })
                        .create()
                        .show();
            }
        });
    }

    private void headerViewBk(BookEntry book) {
        // An empty string leaves the image view untouched. A value containing "https" is loaded by
        // Glide as a remote image; anything else, null included, goes to Utils.getMipmapResId, and
        // the returned id is set as the image resource.
        if (!TextUtils.equals(book.backgroundImage, "")) {
            if (book.backgroundImage != null && book.backgroundImage.contains("https")) {
                Glide.with(this)
                        .load(book.backgroundImage)
                        .centerCrop()
                        .placeholder(R.color.color_board)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mBinding.bkImg);
            } else {
                mBinding.bkImg.setImageResource(Utils.getMipmapResId(book.backgroundImage));
            }
        }
    }

    private void initAdapter() {
        mRecyclerView = mBinding.rv;
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0f, 0f, 0f, 0f));
        adapter = new BookUserAdapter();
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // 局部刷新
        adapter.setDiffCallback(new BookUserDiffCallback());
        // 点击事件监听
        adapter.setOnItemChildClickListener((adp, view, position) -> {
            // Tapping a member copies its server fields into a BookUserEntry, mapping snake_case
            // names to camelCase, and passes it as an extra under UserPreviewActivity.TAG.
            ResBookUserInfo data = adapter.getItem(position);
            BookUserEntry item = new BookUserEntry();
            item.userId = data.id;
            // bookId is taken from the book currently selected in App, not from the member data.
            item.bookId = App.getINSTANCE().getBookId();
            item.avatar = data.avatar;
            item.nickname = data.nickname;
            item.wxOpenid = data.wx_openid;
            item.phone = data.phone;
            item.referrer = data.referrer;
            item.isVip = data.is_vip;
            item.vipExpiration = data.vip_expiration;
            item.role = data.role;
            item.createdAt = data.created_at;
            item.updatedAt = data.updated_at;
            Intent intent = new Intent(ShareBookActivity.this, UserPreviewActivity.class);
            intent.putExtra(UserPreviewActivity.TAG, item);
            startActivity(intent);
        });
        adapter.setOnItemChildLongClickListener((adp, view, position) -> {
            // Only roles of 4 or higher get the management menu. For everyone else, and on the
            // user's own row, returning false leaves the long press unconsumed. This reads me
            // directly, so it relies on a member fetch having already set it.
            if (me.role < 4) {
                return false;
            } else {
                ResBookUserInfo data = adapter.getItem(position);
                if (me.id.equals(data.id)) {
                    return false;
                } else {
                    PopupMenu popup = new PopupMenu(ShareBookActivity.this, view);
                    popup.getMenuInflater().inflate(R.menu.menu_book_user, popup.getMenu());
                    popup.setOnMenuItemClickListener(item -> {
                        if (item.getItemId() == R.id.delete) {
                            AlertDialog dialog = new AlertDialog.Builder(ShareBookActivity.this)
                                    .setTitle("提示")
                                    .setMessage("确定要从此账本移除该用户吗?")
                                    .setPositiveButton("确定", (dia, which) -> {
                                        // The member read at long press is removed, even if the
                                        // list was refreshed while the dialog was open.
                                        deleteBookUser(data);
                                    })
                                    .setNegativeButton("取消", (d, w) -> {

                                    }).create();
                            dialog.show();
                            // The positive button exists only after the dialog has been shown, so
                            // its colour is set after show().
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                        } else if (item.getItemId() == R.id.update) {
                            // 召唤dialog
                            String[] items = {"管理员", "普通成员", "观察者"};
                            AlertDialog.Builder builder = new AlertDialog.Builder(ShareBookActivity.this);
                            builder.setTitle("设置权限");
                            // 选项下标映射为角色值：管理员3、普通成员2、观察者1
                            builder.setItems(items, (dialog, which) -> updateBookUser(data, 3 - which));
                            builder.create().show();
                        }
                        // Returning false from the menu leaves the event to other handlers; the
                        // menu is already showing by this point.
                        return false;
                    });
                    popup.show();
                }
            }
            return true;
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void getBookUser() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        // Each successful non-empty fetch replaces bookUsers, rebuilds book.users and looks up me
        // again before re-binding.
        Disposable d = NetWorkManager.getRequest().getBookUser(App.getINSTANCE().getBookId())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(res -> {
                    if (res.size() > 0) {
                        bookUsers = res;
                        // book.users is refilled with one blank BookUserEntry per member, so only
                        // its size carries information; three members give a list of three empty
                        // entries.
                        book.users = new ArrayList<>();
                        for (ResBookUserInfo item : bookUsers) {
                            book.users.add(new BookUserEntry());
                            if (item.id.equals(App.getINSTANCE().getCurrentUserId())) {
                                me = item;
                            }
                        }
                        mBinding.setBook(book);
                        // initInvite reads me, so it must run after the loop above. It runs on
                        // every non-empty fetch and attaches the click listener again each time.
                        initInvite();
                        adapter.setNewData(bookUsers);
                    } else {
                        // An empty response clears the list and shows the empty layout; me,
                        // book.users and the invite button keep whatever the previous fetch left.
                        bookUsers = new ArrayList<>();
                        adapter.setNewData(bookUsers);
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                }, ee -> {
                    Tips.show(ee.getMessage());
                });
        // Each call adds a new subscription; repeated calls from onResume do not cancel earlier
        // ones still in flight.
        mDisposable.add(d);
    }

    private void initInvite() {
        // Roles 3 and up see the invite button, while lower roles leave it as the layout defines
        // it. Opening the invite screen also requires the app user to be VIP; otherwise the VIP
        // prompt dialog is shown.
        if (me.role >= 3) {
            mBinding.invite.setVisibility(View.VISIBLE);
            mBinding.invite.setOnClickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick() {
                    if (!App.getINSTANCE().isVip()) {
                        Dialog.showNeedVipDialog(ShareBookActivity.this);
                    } else {
                        Intent intent = new Intent(ShareBookActivity.this, ShareBookInviteActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Holds the current record-count subscription so that the next call can take it out of
     * mDisposable before subscribing again.
     */
    Disposable countBookRecordsAction;

    private void countBookRecords() {

        // Removing it from the composite also disposes it, so a count still pending from an
        // earlier call cannot overwrite a newer result.
        if (countBookRecordsAction != null) {
            mDisposable.remove(countBookRecordsAction);
        }
        countBookRecordsAction = mViewModel.countBookRecordByBookId().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The count is read from the first row only; an empty result leaves
                    // book.records unchanged.
                    if (result.size() > 0) {
                        book.records = result.get(0).count;
                        mBinding.setBook(book);
                    }
                }, e -> {
                    Tips.show("获取账本记录数失败");
                    Log.e(TAG, "获取账本记录数失败", e);
                });
        mDisposable.add(countBookRecordsAction);
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_book;
    }

    // 更改用户角色
    private void updateBookUser(ResBookUserInfo data, int role) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Disposable d = NetWorkManager.getRequest().updateBookUser(App.getINSTANCE().getBookId(), new ReqUpdateBookUser(role, data.id))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(res -> {
                    // The response body is ignored; success only triggers a fresh member fetch, so
                    // the shown roles come from the server.
                    getBookUser();
                }, ee -> {
                    Tips.show(ee.getMessage());
                });
        mDisposable.add(d);
    }

    // 删除账本用户
    private void deleteBookUser(ResBookUserInfo data) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Disposable d = NetWorkManager.getRequest().deleteBookUser(App.getINSTANCE().getBookId(), data.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(res -> {
                    // The removed member disappears only once the refetched list no longer
                    // contains them.
                    getBookUser();
                }, ee -> {
                    Tips.show(ee.getMessage());
                });
        mDisposable.add(d);
    }
}
