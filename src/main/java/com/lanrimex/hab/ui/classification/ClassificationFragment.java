/*
 * Shows the parent classifications of one type as a four-column draggable grid, loading the list
 * reactively and saving the new order when a drag ends. The page type arrives as the "Type"
 * argument. onInit builds the view model, reads the role and the type, configures the grid and
 * then subscribes to the data, and each subscription is added to the base class's mDisposable.
 * When a drag ends, a logged-in user with role 3 or above first posts the ordered ids to the
 * server and saves locally only after that succeeds. Logged-in users below role 3 save nothing,
 * and logged-out users save locally straight away. As a FABStateListener, the fragment slides the
 * hosting activity's add button for its own type out of view and back.
 */
package com.lanrimex.hab.ui.classification;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.FragmentClassificationBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.classification.dialog.ChildClassificationFragment;
import com.lanrimex.hab.utils.FABStateListener;
import com.lanrimex.hab.utils.RecScrollListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class ClassificationFragment extends BaseFragment implements FABStateListener {

    public static final String TYPE = "Type";
    public static final String TAG = ClassificationFragment.class.getSimpleName();
    private FragmentClassificationBinding mBinding;
    private ClassificationViewModel mViewModel;
    /**
     * 0 for expense, 1 for income; it picks which classifications are loaded and which of the
     * activity's buttons this page moves.
     */
    private int Type = 0;
    private ClassificationFragmentAdapter adapter = new ClassificationFragmentAdapter();
    /**
     * The latest list emitted by the query; its order is what both sort methods persist, so it
     * must be loaded before any drag ends.
     */
    private List<ClassificationEntry> data;
    private int role;
    private OnItemDragListener listener = new OnItemDragListener() {

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {

            // Fades the lifted item's background from the board color to white over 300 ms to mark
            // it as dragged; below API 21 ValueAnimator.ofArgb does not exist, so no fade runs.
            final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            //获取起始颜色
            int colorFrom = getResources().getColor(R.color.color_board);
            //获取结束颜色
            int colorTo = getResources().getColor(R.color.colorWhite);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ValueAnimator colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo);
                //颜色渐变动画监听
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        //view的背景动态改变为动画指定的颜色
                        holder.itemView.setBackgroundColor((int) animator.getAnimatedValue());
                    }
                });
                colorAnimation.setDuration(300);
                colorAnimation.start();
            }

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
            // The order is saved before the fade-back starts, and because the save is asynchronous
            // it does not delay the animation.
            if (App.getINSTANCE().isLogin()) {
                if (role >= 3) {
                    sortServeClassifications();
                }
            } else {
                sortLocalClassifications();
            }
            final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            //获取起始颜色
            int colorFrom = getResources().getColor(R.color.colorWhite);
            //获取结束颜色
            int colorTo = getResources().getColor(R.color.color_board);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ValueAnimator colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo);
                //颜色渐变动画监听
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        //view的背景动态改变为动画指定的颜色
                        holder.itemView.setBackgroundColor((int) animator.getAnimatedValue());
                    }
                });
                colorAnimation.setDuration(300);
                colorAnimation.start();
            }
        }

    };

    private void getClassifications() {
        // Queries on the io scheduler and delivers on the main thread; each emitted list replaces
        // both data and the adapter contents, so any later emission also refreshes the grid.
        Disposable disposable = mViewModel.getAllParentClassifications(Type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(classificationEntries -> {
                    this.data = classificationEntries;
                    adapter.setNewData(classificationEntries);
                }, throwable -> {
                    // Failures are shown to the user and logged, and the grid keeps whatever it
                    // had before.
                    Tips.show(throwable.getMessage());
                    Log.e(TAG, "初始化类型失败", throwable);
                });
        mDisposable.add(disposable);
    }

    private void setAdapter() {
        // Four items per row.
        mBinding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBinding.rv.setAdapter(adapter);
        // This fragment is handed over as the FABStateListener for scroll events.
        mBinding.rv.addOnScrollListener(new RecScrollListener(this));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item is marked as checked first, so getCurrentItem below returns it; that
            // entry is then passed as a serializable argument to the sub-classification dialog.
            this.adapter.clickItem(position);
            ChildClassificationFragment childClassificationFragment = new ChildClassificationFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(ChildClassificationFragment.TAG, this.adapter.getCurrentItem());
            childClassificationFragment.setArguments(bundle);
            childClassificationFragment.show(requireActivity().getSupportFragmentManager(), ChildClassificationFragment.TAG);
        });
        // Dragging is enabled for every user; only the saving step on drag end checks login and
        // role.
        Objects.requireNonNull(adapter.getDraggableModule()).setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(listener);
        // Shown while the list is empty.
        adapter.setEmptyView(R.layout.layout_empty);
    }

    private void sortLocalClassifications() {

        // Writes the current order of data to the local store; success needs no UI update.
        Disposable disposable = mViewModel.sortClassifications(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> {
                    Tips.show("修改排序失败");
                    Log.e(TAG, "修改排序失败", throwable);
                });
        mDisposable.add(disposable);
    }

    private void sortServeClassifications() {
        // Without a connection the drag is saved nowhere, neither on the server nor locally.
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        // Ids keep list order, so entries with ids 7, 3 and 9 become {7, 3, 9}, the order sent to
        // the server together with the current book id.
        long[] ids = new long[data.size()];
        for (int i = 0; i < data.size(); i++) {
            ids[i] = data.get(i).id;
        }
        Disposable disposable = NetWorkManager.getRequest().sortClassification(
                App.getINSTANCE().getBookId(), ids)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(res -> sortLocalClassifications(), throwable -> {
                    Tips.show(throwable.getMessage());
                });
        mDisposable.add(disposable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification;
    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (FragmentClassificationBinding) getDataBinding();
        // Each fragment builds its own view model directly over the local database source.
        mViewModel = new ClassificationViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        role = App.getINSTANCE().getRole();
        // The fragment must be created with arguments, as ClassificationAdapter does.
        Type = getArguments().getInt(TYPE);

        setAdapter();
        getClassifications();
    }

    @Override
    public void onFABHide() {
        ImageButton imageButton;
        if (Type == 0) {
            // The cast requires the fragment to be hosted by ClassificationActivity.
            imageButton = ((ClassificationActivity) requireActivity()).fabOutlayAdd;
        } else {
            imageButton = ((ClassificationActivity) requireActivity()).fabIncomeAdd;
        }
        // Moves the button down by its height plus its bottom margin, e.g. 56 px + 16 px = 72 px,
        // which takes it fully below its resting place; the accelerating interpolator makes it
        // leave quickly.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) imageButton.getLayoutParams();
        imageButton.animate().translationY(imageButton.getHeight() + lp.bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3f));
    }

    @Override
    public void onFABShow() {
        ImageButton imageButton;
        if (Type == 0) {
            imageButton = ((ClassificationActivity) requireActivity()).fabOutlayAdd;
        } else {
            imageButton = ((ClassificationActivity) requireActivity()).fabIncomeAdd;
        }
        // Returns the button to its laid-out position, slowing as it arrives.
        imageButton.animate().translationY(0)
                .setInterpolator(new DecelerateInterpolator(3f));

    }


}
