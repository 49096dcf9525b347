/*
 * Shows log attachment images, one item_photo row per entry, each loaded with Glide from its
 * fileUrl. The delete icon in each row is always hidden. A tap anywhere on a row hands its
 * position to the OnItemDelectClickListener given to the constructor, and the caller decides what
 * to do with it.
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
import com.caltelio.bean.LogImageBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class LogImageAdapter extends RecyclerView.Adapter<LogImageAdapter.MyLogImageViewViewHolder> {
    private Context mContext;
    private List<LogImageBean.ReValueBean.FilesListBean> list;


    public LogImageAdapter(Context mContext, List<LogImageBean.ReValueBean.FilesListBean> list, OnItemDelectClickListener mOnItemDelectClickListener) {
        this.mContext = mContext;
        this.list = list;
        // The listener is needed from construction on, since row clicks call it without a null
        // check.
        this.mOnItemDelectClickListener = mOnItemDelectClickListener;
    }


    @Override
    public MyLogImageViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false);
        MyLogImageViewViewHolder viewViewHolder = new MyLogImageViewViewHolder(view);
        return viewViewHolder;
    }

    @Override
    public void onBindViewHolder(MyLogImageViewViewHolder holder, final int position) {
        holder.ivDelect.setVisibility(View.GONE);
        // The same drawable is shown while loading and when loading fails, so a missing or broken
        // URL leaves the placeholder in place.
        Glide.with(mContext).load(list.get(position).fileUrl).asBitmap().placeholder(R.drawable.bg_image_error).
                error(R.drawable.bg_image_error).into(holder.imageView);
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound. If the list changes
                // without a notify call, it can point at a different entry or past the end.
                mOnItemDelectClickListener.OnItemImageViewDelect(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    static class MyLogImageViewViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        RelativeLayout rl_item;
        ImageView ivDelect;

        public MyLogImageViewViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.photo_imageView);
            ivDelect = (ImageView) itemView.findViewById(R.id.iv_delect);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }
    }

    // 点击回调接口
    public interface OnItemDelectClickListener {
        void OnItemImageViewDelect(int position);
    }

    private OnItemDelectClickListener mOnItemDelectClickListener;
}
