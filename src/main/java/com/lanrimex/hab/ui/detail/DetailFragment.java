/*
 * Shows one record in a bottom sheet: its amount, classification, photos, and who created and last
 * edited it. onCreateDialog sets up the binding, view model and role from the record in the
 * arguments. It then starts background loads for the parent classification and the book users,
 * whose results fill the binding on the main thread. onStart binds the record, colours the amount
 * and wires the delete and edit buttons. A confirmed delete, or a successful edit in
 * RecordActivity, notifies the OnChangeListener and hides the sheet.
 */
package com.lanrimex.hab.ui.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.databinding.DialogRecordDetailBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.FullyGridLayoutManager;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.ui.user.info.UserPreviewActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.GlideEngine;
import com.lanrimex.hab.utils.ImageUtils;
import com.lanrimex.hab.utils.Tips;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

public class DetailFragment extends BottomSheetDialogFragment {

    public static final String TAG = DetailFragment.class.getSimpleName();
    /**
     * Request code for editing in RecordActivity. onActivityResult reacts only to this code
     * together with RESULT_OK.
     */
    public static final int REQUEST_REFRESH_DETAIL = 29;

    private BottomSheetBehavior mBehavior;
    private DialogRecordDetailBinding mBinding;
    private DetailViewModel mViewModel;
    /**
     * Holds every database subscription, so onDestroy can drop them together and stop callbacks
     * arriving after the fragment is gone.
     */
    protected final CompositeDisposable mDisposable = new CompositeDisposable();

    private RecordWithClassificationEntry data;
    private BookUserEntry creatorUser;
    /**
     * Filled by initBookUserInfo and null until a book user's id matches the record's creator or
     * editor id. These are the values the two user boxes pass to UserPreviewActivity.
     */
    private BookUserEntry editorUser;

    private int role;
    public OnChangeListener onChangeListener = null;

    private ImagesAdapter imagesAdapter;

    /**
     * Loads the book's users on an io thread and scans them on the main thread. One user can be
     * both creator and editor, and each emission of the Flowable repeats the scan and overwrites
     * both fields and the binding.
     */
    private void initBookUserInfo() {
        mDisposable.add(mViewModel.getBookUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookUserEntries -> {
                    mBinding.setBookUserSize(bookUserEntries.size());
                    for (BookUserEntry userEntry : bookUserEntries) {
                        if (data.userId == userEntry.userId) {
                            creatorUser = userEntry;
                            mBinding.setCreatorUser(userEntry);
                        }
                        if (data.updateUserId == userEntry.userId) {
                            editorUser = userEntry;
                            mBinding.setEditorUser(userEntry);
                        }
                    }
                }, throwable -> {
                    Tips.show("获取账本用户列表失败");
                    Log.e(TAG, "获取账本用户列表失败", throwable);
                }));
    }

    private void initUserBtn() {
        mBinding.creatorUserBox.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent i = new Intent(requireActivity(), UserPreviewActivity.class);
                i.putExtra(UserPreviewActivity.TAG, creatorUser);
                startActivity(i);
            }
        });
        mBinding.editorUserBox.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent i = new Intent(requireActivity(), UserPreviewActivity.class);
                i.putExtra(UserPreviewActivity.TAG, editorUser);
                startActivity(i);
            }
        });
    }

    /**
     * Looks up the parent of the record's first classification for display. A failure is only
     * logged, which leaves the parent unset in the binding.
     */
    public void getParentClassification(long parentId) {
        mDisposable.add(mViewModel.getClassificationById(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry -> {
                    mBinding.setParentClassification(entry);
                }, throwable -> {
                    Log.e(TAG, "获取父类失败", throwable);
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RecordActivity returns RESULT_OK after an edit. The listener is told so the host can
        // reload, and the sheet is hidden because its record was read before the edit.
        if (requestCode == REQUEST_REFRESH_DETAIL && resultCode == Activity.RESULT_OK) {
            if (onChangeListener != null) {
                onChangeListener.onChange();
            }
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated by hand and set on the dialog. The sheet behaviour is therefore
        // taken from the content view's parent, the container the dialog placed it in.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_record_detail, null);
        dialog.setContentView(contentView);
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mBinding = DataBindingUtil.bind(contentView);
        // Each dialog builds its own view model over the shared AppDatabase instance.
        mViewModel = new DetailViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        role = App.getINSTANCE().getRole();
        data = (RecordWithClassificationEntry) getArguments().getSerializable(TAG);
        // The parent lookup runs only for a first classification with a positive parentId; with
        // parentId 0, no lookup is made.
        if (data != null && data.classificationEntry.size() > 0 && data.classificationEntry.get(0).parentId > 0) {
            getParentClassification(data.classificationEntry.get(0).parentId);
        }

        // These helpers all read data, so it must be assigned from the arguments first.
        initBookUserInfo();
        setImageAdapter();
        initUserBtn();

        // 无修改权限，隐藏操作按钮
        if (role < 2) {
            mBinding.options.setVisibility(View.GONE);
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding and colouring run on every start, and the sheet is forced fully expanded each
        // time rather than resting at its peek height.
        mBinding.setData(data);
        setAmount();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        mBinding.deleteRecord.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The sheet is hidden first, so the confirmation is not stacked over it.
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                AlertDialog ad = new AlertDialog.Builder(requireActivity())
                        .setTitle("提示")
                        .setMessage("确定要删除这条记录吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            // The delete runs on an io thread through the view model's
                            // amount-changing delete. The listener is told only after it
                            // completes; a failure shows a toast and is logged.
                            mDisposable.add(mViewModel.deleteRecordWithAmountChange(data)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                        if (onChangeListener != null) {
                                            onChangeListener.onChange();
                                        }
                                        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                                    }, throwable -> {
                                        Tips.show("删除记录失败");
                                        Log.e(TAG, "删除记录失败", throwable);
                                    }));
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                        }).create();

                // The dialog appears 300 ms later on the main thread. The positive button is
                // tinted red only after show, since that is when AlertDialog's getButton has a
                // button to return.
                new Handler().postDelayed(() -> {
                    ad.show();
                    ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                }, 300);
            }
        });
        mBinding.updateRecord.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The edit starts from this fragment, so its result arrives in onActivityResult
                // above.
                Intent i = new Intent(getActivity(), RecordActivity.class);
                i.putExtra(RecordActivity.TAG, data);
                startActivityForResult(i, REQUEST_REFRESH_DETAIL);
            }
        });
    }

    public void setAmount() {
        // A refund above zero, such as refundAmount 5.00, strikes the amount through in the card
        // title colour whatever the type. Otherwise the colour follows type 0, 1 or 2, and any
        // other type keeps the current colour.
        if (data.refundAmount.compareTo(new BigDecimal(0)) > 0) {
            mBinding.amount.setPaintFlags(mBinding.amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.amount.setTextColor(getResources().getColor(R.color.main_card_title));
        } else {
            switch (data.type) {
                case 0:
                    mBinding.amount.setTextColor(getResources().getColor(R.color.typeOutlay));
                    break;
                case 1:
                    mBinding.amount.setTextColor(getResources().getColor(R.color.typeIncome));
                    break;
                case 2:
                    mBinding.amount.setTextColor(getResources().getColor(R.color.typeTransfer));
                    break;
            }
        }
    }

    public void setImageAdapter() {
        // Images are laid out four per row, with 6 dp spacing between them.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, 1, false);
        mBinding.imageList.setLayoutManager(manager);
        mBinding.imageList.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 6), false));
        imagesAdapter = new ImagesAdapter(getContext());
        imagesAdapter.setOnItemClickListener((v, position) -> {
            // A tap opens the picture library's full-screen preview at that position, paging over
            // the whole list.
            List<LocalMedia> selectList = imagesAdapter.getData();
            if (selectList.size() > 0) {
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_white_style)
                        .isNotPreviewDownload(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .setRequestedOrientation(1)
                        .openExternalPreview(position, selectList);
            }
        });
        mBinding.imageList.setAdapter(imagesAdapter);
        // The photo field is turned into media entries only when it is non-empty. A record without
        // photos leaves the adapter on its empty starting list.
        if (data.photo != null && !TextUtils.equals(data.photo, "")) {
            List<LocalMedia> selectList = ImageUtils.GetLocalMedias(data.photo);
            imagesAdapter.setList(selectList);
            imagesAdapter.notifyDataSetChanged();
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Called after the shown record is deleted or edited, so the host can refresh.
     */
    public interface OnChangeListener {
        void onChange();
    }
}
