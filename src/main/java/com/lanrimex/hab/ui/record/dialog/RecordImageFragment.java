/*
 * Bottom-sheet dialog for editing a bill's images before confirming. onCreateDialog inflates the
 * layout itself and copies localMediaList into a GridImageAdapter. It also wires the add cell to
 * selectImages and the confirm button to listener. Picker results are appended to the adapter's
 * list, and that list is what onConfirm receives. localMediaList must be set before the dialog is
 * created; listener is read only when confirm is tapped.
 */
package com.lanrimex.hab.ui.record.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseBottomSheetDialogFragment;
import com.lanrimex.hab.databinding.DialogRecordImageBinding;
import com.lanrimex.hab.decoration.FullyGridLayoutManager;
import com.lanrimex.hab.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单图片弹框：添加、删除图片，确定后把图片列表交给 listener
 */
public class RecordImageFragment extends BaseBottomSheetDialogFragment {

    /**
     * A tag derived from the class name, usable when showing the fragment.
     */
    public static final String TAG = RecordImageFragment.class.getSimpleName();

    public interface RecordImageListener {
        void onConfirm(List<LocalMedia> localMedias);
    }

    /**
     * Images shown when the dialog opens; the dialog edits a copy, so closing it without confirm
     * leaves this list unchanged.
     */
    public List<LocalMedia> localMediaList;
    public RecordImageListener listener;
    private DialogRecordImageBinding mBinding;
    private GridImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_record_image;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void lazyInitData() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The content view is set on the dialog first and then bound, so mBinding refers to the
        // views actually shown in the sheet.
        final View contentView = View.inflate(getContext(), R.layout.dialog_record_image, null);
        dialog.setContentView(contentView);
        mBinding = DataBindingUtil.bind(contentView);

        // this::selectImages runs whenever the add cell is tapped.
        adapter = new GridImageAdapter(requireContext(), this::selectImages);
        adapter.setList(localMediaList == null ? new ArrayList<>() : new ArrayList<>(localMediaList));
        // Four per row: nine images fill three rows, and so do eight images plus the add cell.
        mBinding.rvList.setLayoutManager(new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        mBinding.rvList.setAdapter(adapter);
        mBinding.confirm.setOnClickListener(v -> {
            if (listener != null) {
                // The adapter's working list is passed, reflecting every add and delete made while
                // the dialog was open.
                listener.onConfirm(adapter.getData());
            }
            // The dialog closes whether or not a listener was set.
            dismiss();
        });
        return dialog;
    }

    /**
     * 从相册或相机添加图片，最多补足到 GridImageAdapter.SELECT_MAX 张
     */
    private void selectImages() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)
                .maxSelectNum(GridImageAdapter.SELECT_MAX - adapter.getData().size())
                .isCamera(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Results append after existing images, and the full refresh removes the
                        // add cell once nine are held.
                        adapter.getData().addAll(result);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
