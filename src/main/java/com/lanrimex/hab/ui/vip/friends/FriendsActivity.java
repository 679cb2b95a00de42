/*
 * Fetches the friends list from the network and shows it as a one-column list, with the reported
 * total bound into the layout as a count. onInit binds the layout and pads the title bar below the
 * status bar. It then wires the back button, builds the adapter and finally starts the request.
 * The request's subscription is held in the inherited mDisposable container with the activity's
 * other subscriptions.
 */
package com.lanrimex.hab.ui.vip.friends;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.databinding.ActivityFriendsBinding;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.disposables.Disposable;

/**
 * ClassName FriendsActivity
 * <p>
 * Description: 好友列表
 **/
public class FriendsActivity extends BaseActivity {

    public static final String TAG = "FriendsActivity";

    private RecyclerView mRecyclerView;
    private ActivityFriendsBinding mBinding;
    private FriendsAdapter adapter;

    /**
     * Without a connection this only shows a tip and returns, leaving the list as it was.
     * Otherwise the response is unwrapped by ResponseTransformer and run on SchedulerProvider's
     * schedulers. Success fills the adapter, or shows the empty layout when data is null or has no
     * items. Failure shows the error message.
     */
    private void getFriends() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("\u5f53\u524d\u7f51\u7edc\u4e0d\u901a\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc~");
            return;
        }

        Disposable disposable = NetWorkManager.getRequest().getFriends()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(resFriends -> {
                    // The total is bound even when data is empty, so a count can show beside the
                    // empty layout.
                    mBinding.setCount(resFriends.total);
                    if ((resFriends.data != null) && (resFriends.data.size() > 0)) {
                        adapter.setNewData(resFriends.data);
                    } else {
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                }, throwable -> Tips.show(throwable.getMessage()));

        // Added to the shared container so it can be disposed with the activity's other
        // subscriptions.
        mDisposable.add(disposable);
    }

    private void initAdapter() {
        mRecyclerView = mBinding.rv;
        // A GridLayoutManager with span count 1 lays items out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));

        adapter = new FriendsAdapter();
        // Rows fade in with the AlphaIn animation when they first appear.
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        mRecyclerView.setAdapter(adapter);
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = getDataBinding();
        // With fitsSystemWindows off, content draws under the status bar, so the title box gets
        // top padding equal to the status bar height to keep its contents below it.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        initBackBtn();
        // initAdapter must run before getFriends, because the request callback writes into
        // adapter.
        initAdapter();
        getFriends();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }
}
