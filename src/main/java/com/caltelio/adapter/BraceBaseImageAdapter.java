/*
 * Shows the photos attached to one support record, loading each entry's fileUrl with Glide, and
 * opens Image_Activity when a photo is tapped. It inflates the same item_photo layout as
 * BaseImageAdapter and hides the delete icon in the same way. The tap sends the tapped position
 * together with the whole entry list as a Serializable extra. The viewer therefore receives file
 * entries rather than the plain URL strings that BraceCoordinateInfoAdapter sends.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.B_Details_Bean;
import com.caltelio.view.activity.Image_Activity;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:支护详情photo
 */
public class BraceBaseImageAdapter extends RecyclerView.Adapter<BraceBaseImageAdapter.MyBaseImageViewViewHolder> {
    private Context mContext;
    /**
     * The caller's entries, shown in order, so a row's position is its index here.
     */
    private List<B_Details_Bean.ReValueBean.SupportInfoListBean.FileListBean> list;
    private List<String> file_List = new ArrayList<>();


    public BraceBaseImageAdapter(Context mContext, List<B_Details_Bean.ReValueBean.SupportInfoListBean.FileListBean> list) {
        this.mContext = mContext;
        this.list = list;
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
        // Hidden on each bind so that recycled rows never show the delete icon.
        holder.ivDelect.setVisibility(View.GONE);
        // Loads the entry's fileUrl as a bitmap, using the same drawable while loading and on
        // failure.
        Glide.with(mContext)
                .load(list.get(position).fileUrl).asBitmap().placeholder(R.drawable.bg_image_error).error(R.drawable.bg_image_error).into(holder.imageView);

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Image_Activity.class);
                // The index of the tapped photo within the list sent alongside it.
                intent.putExtra("position", position);
                // The cast requires the list and its entries to be Serializable, or the cast or
                // the extra fails.
                intent.putExtra("imageList", (Serializable) list);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemDelectClickListener {
        void OnItemImageViewDelect(int position);
    }

    /**
     * Caches the image, icon and row container views for reuse across binds.
     */
    static class MyBaseImageViewViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        ImageView ivDelect;
        RelativeLayout rl_item;

        public MyBaseImageViewViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.photo_imageView);
            ivDelect = itemView.findViewById(R.id.iv_delect);
            rl_item = itemView.findViewById(R.id.rl_item);
        }
    }
}
