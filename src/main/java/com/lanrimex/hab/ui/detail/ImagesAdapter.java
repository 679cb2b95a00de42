/*
 * Shows a record's images as a RecyclerView grid, one image per LocalMedia, loaded with Glide from
 * each entry's compress path. setList replaces the list wholesale, and the caller then calls
 * notifyDataSetChanged itself. Click and long-click listeners set before binding are attached to
 * each bound item and report its current adapter position.
 */
package com.lanrimex.hab.ui.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanrimex.hab.R;
import com.lanrimex.hab.ui.record.dialog.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.listener.OnItemClickListener;

/**
 * 图片adapter
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {
    public final static String TAG = "ImagesAdapter";

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private GridImageAdapter.OnItemLongClickListener mItemLongClickListener;
    private OnItemClickListener mItemClickListener;

    public List<LocalMedia> getData() {
        // Returns a fresh empty list if setList was given null, so callers can check its size
        // without a null test.
        return (list == null) ? new ArrayList<>() : list;
    }

    public void setItemLongClickListener(GridImageAdapter.OnItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    public void setList(List<LocalMedia> list) {
        // The caller's list is kept by reference, so later changes to it show up on the next bind.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
        }
    }

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    public ImagesAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LocalMedia media = list.get(position);
        // An entry with no value from getCompressPath is skipped, so the recycled view keeps whatever image it
        // showed before.
        if (media == null || TextUtils.isEmpty(media.getCompressPath())) {
            return;
        }
        String url = media.getCompressPath();
        // 远程图片加载缩略图样式
        if (url.contains("https")) {
            url += "?x-oss-process=style/thumb";
        }
        // Glide keeps both the original and the transformed image in its disk cache, and shows a
        // colour placeholder until the image arrives.
        Glide.with(holder.itemView.getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.color.color_board)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(holder.mImg);

        // Listeners are read at bind time, so they must be set before binding. The position is
        // read at click time rather than captured, so it stays correct after items move.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                mItemClickListener.onItemClick(v, adapterPosition);
            });
        }
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                return true;
            });
        }
    }

    @Override
    public ImagesAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        v = mInflater.inflate(R.layout.record_detail_image, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Only one view type is ever reported, so every row uses the record_detail_image layout.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_PICTURE;
    }
}
