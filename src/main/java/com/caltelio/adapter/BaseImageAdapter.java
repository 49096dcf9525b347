/*
 * Shows a row of images from a list of strings, loading each one with Glide into a rounded image
 * view, and hands the tapped position to an OnItemDelectClickListener. The delete icon in the
 * shared item_photo layout is hidden on every bind, so the callback works as a plain tap handler.
 * BraceCoordinateInfoAdapter, for instance, uses it to open Image_Activity.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 描述:图片列表
 */
public class BaseImageAdapter extends RecyclerView.Adapter<BaseImageAdapter.MyBaseImageViewViewHolder> {
    private Context mContext;
    private List<String> list;
    /**
     * Called on every row tap with no null check, so it must be supplied.
     */
    private OnItemDelectClickListener mOnItemDelectClickListener;

    public BaseImageAdapter(Context mContext, List<String> list,OnItemDelectClickListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.mOnItemDelectClickListener=listener;
    }

    @Override
    public MyBaseImageViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo,
                parent, false);
        MyBaseImageViewViewHolder viewViewHolder = new MyBaseImageViewViewHolder(view);
        return viewViewHolder;
    }

    @Override
    public void onBindViewHolder(MyBaseImageViewViewHolder holder, final int position) {
        // Hidden on every bind so that no recycled view ever shows the delete icon.
        holder.ivDelect.setVisibility(View.GONE);
        // asBitmap decodes a still bitmap. The same drawable is used as the placeholder while
        // loading and as the image shown when the load fails.
        Glide.with(mContext)
                .load(list.get(position)).asBitmap().placeholder(R.drawable.bg_image_error).error(R.drawable.bg_image_error).into(holder.imageView);

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Receives the position captured when this row was last bound.
               mOnItemDelectClickListener.OnItemImageViewDelect(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fires for any tap on a row, since the delete icon stays hidden.
     */
    public interface OnItemDelectClickListener {
        void OnItemImageViewDelect(int position);
    }

    static class MyBaseImageViewViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        ImageView ivDelect;
        RelativeLayout rl_item;

        public MyBaseImageViewViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.photo_imageView);
            ivDelect = itemView.findViewById(R.id.iv_delect);
            rl_item=itemView.findViewById(R.id.rl_item);
        }
    }
}
