/*
 * Shows selected images in a RecyclerView grid backed by a list the adapter shares with whoever
 * set it. The position equal to the list size is the add cell, present only while fewer than
 * SELECT_MAX images are held. Tapping that cell calls the add listener. Each picture cell's delete
 * button removes its entry from the shared list and refreshes the whole grid. Image paths prefer
 * the compressed file and load through Glide.
 */
package com.lanrimex.hab.ui.record.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.GvFilterImageBinding;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单图片选择网格：已选图片带删除按钮，未满 SELECT_MAX 张时末尾为添加（拍照/相册）格子
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the trailing add cell; both types use one layout and differ only in how
     * they are bound.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    public static final int SELECT_MAX = 9;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

    private final LayoutInflater mInflater;
    private final OnAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();

    public GridImageAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = onAddPicClickListener;
    }

    /**
     * Keeps the caller's list itself; the delete button removes from it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        GvFilterImageBinding binding;

        ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 images give 4 cells, the last one being the add cell. 9 images give 9 cells
        // and no add cell.
        return list.size() < SELECT_MAX ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position reaches list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored here; onBindViewHolder decides whether the cell acts as the add cell
        // or a picture.
        return new ViewHolder(GvFilterImageBinding.inflate(mInflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GvFilterImageBinding binding = holder.binding;
        binding.tvDuration.setVisibility(View.GONE);
        if (getItemViewType(position) == TYPE_CAMERA) {
            binding.fiv.setImageResource(R.drawable.picture_icon_camera);
            // INVISIBLE keeps the delete button's space, so the add cell lines up with the picture
            // cells.
            binding.ivDel.setVisibility(View.INVISIBLE);
            // The whole cell is clickable, not just the camera icon.
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        binding.ivDel.setVisibility(View.VISIBLE);
        binding.ivDel.setOnClickListener(v -> {
            // The position is read at click time, since earlier deletions shift the rows.
            int index = holder.getAdapterPosition();
            // NO_POSITION occurs while the holder is being removed, and the size check rejects an
            // index that no longer exists.
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // A full grid gains the add cell again, so the whole grid is refreshed.
                notifyDataSetChanged();
            }
        });
        LocalMedia media = list.get(position);
        // A compressed copy, when one exists, is shown instead of the original path.
        String url = media.isCompressed() ? media.getCompressPath() : media.getPath();
        // With no path the cell skips Glide entirely.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 远程图片加载缩略图样式
        if (url.contains("https")) {
            url += "?x-oss-process=style/thumb";
        }
        // The context comes from the cell itself, so the load is tied to the screen that shows it.
        Glide.with(holder.itemView.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.color.color_board)
                .into(binding.fiv);
    }
}
