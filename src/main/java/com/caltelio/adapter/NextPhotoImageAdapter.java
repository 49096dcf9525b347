/*
 * Shows a horizontal list of ImageUrlBean photos, loading each imageUrl with Glide, and reports
 * taps on a photo's delete icon by index through OnItemDelectClickListener. It keeps its own list,
 * filled by setList. A caller that later removes items from its source list does not change these
 * rows, so the caller here builds a new instance on each bind instead.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.ImageUrlBean;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

public class NextPhotoImageAdapter extends RecyclerView.Adapter<NextPhotoImageAdapter.MyNextPhotoImageViewViewHolder> {


    private Context mContext;
    /**
     * Starts empty and only grows; nothing in this adapter removes items.
     */
    private List<ImageUrlBean> selectPathList = new ArrayList<>();
    private OnItemDelectClickListener mOnItemDelectClickListener;

    public NextPhotoImageAdapter(Context mContext, OnItemDelectClickListener mOnItemDelectClickListener) {
        this.mContext = mContext;
        this.mOnItemDelectClickListener = mOnItemDelectClickListener;
    }


    /**
     * Adds to what is already held rather than replacing it, and sends no notification. Called
     * twice with the same 2 items, it gives 4 rows. The caller fills it before setAdapter, so no
     * refresh is needed then.
     */
    public void setList(List<ImageUrlBean> imageurlBeanList) {
        selectPathList.addAll(imageurlBeanList);
    }


    @Override
    public MyNextPhotoImageViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false);
        MyNextPhotoImageViewViewHolder viewViewHolder = new MyNextPhotoImageViewViewHolder(view);
        return viewViewHolder;
    }

    @Override
    public void onBindViewHolder(MyNextPhotoImageViewViewHolder holder, final int position) {

        // The same drawable serves as placeholder while loading and as the image when loading
        // fails.
        Glide.with(mContext).load(selectPathList.get(position).imageUrl).asBitmap().placeholder(R.drawable.bg_image_error).error(R.drawable.bg_image_error).into(holder.imageView);

        holder.ivDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position fixed at bind time; the listener decides what deleting it
                // means.
                mOnItemDelectClickListener.OnItemImageViewDelect(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return selectPathList.size();
    }

    public interface OnItemDelectClickListener {
        void OnItemImageViewDelect(int index);
    }

    static class MyNextPhotoImageViewViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        ImageView ivDelect;

        public MyNextPhotoImageViewViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.photo_imageView);
            ivDelect = (ImageView) itemView.findViewById(R.id.iv_delect);
        }
    }


}
