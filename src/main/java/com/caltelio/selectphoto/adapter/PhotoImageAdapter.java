/*
 * Shows a list of image paths as rounded thumbnails in a RecyclerView, each loaded with Glide.
 * Tapping an item's delete icon reports its position to the listener given at construction.
 * Tapping the item itself opens Image_Activity with that position and the whole path list. The
 * caller supplies paths through setList, and the adapter reads that same list for counting,
 * binding and the intent.
 */
package com.caltelio.selectphoto.adapter;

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
import com.caltelio.view.activity.Image_Activity;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoImageAdapter extends RecyclerView.Adapter<PhotoImageAdapter.MyPhotoImageViewViewHolder>{

    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    List<String> selectPathList = new ArrayList<>();


    private OnItemDelectClickListener mOnItemDelectClickListener;

    public interface OnItemDelectClickListener{
        void OnItemImageViewDelect(int position);//删除事件
    }

    private Context mContext;


    public PhotoImageAdapter(Context mContext,OnItemDelectClickListener mOnItemDelectClickListener) {
        this.mContext = mContext;
        this.mOnItemDelectClickListener = mOnItemDelectClickListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller and adapter share one list,
     * and changes show up at the next bind.
     */
    public void setList(List<String> selectPathList){
        this.selectPathList = selectPathList;
    }


    @Override
    public MyPhotoImageViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false);

        MyPhotoImageViewViewHolder viewViewHolder = new MyPhotoImageViewViewHolder(view);

        return viewViewHolder;

    }

    @Override
    public void onBindViewHolder(final MyPhotoImageViewViewHolder holder, final int position) {

        // Decodes each path as a bitmap into the rounded view; the same drawable shows while
        // loading and if loading fails.
        Glide.with(mContext).load(selectPathList.get(position)).asBitmap()
                .placeholder(R.drawable.bg_image_error)//可不写
                .error(R.drawable.bg_image_error).into(holder.imageView);

        holder.ivDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; the adapter itself removes nothing,
                // so the listener does the removal.
                mOnItemDelectClickListener.OnItemImageViewDelect(position);
            }
        });

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,Image_Activity.class);
                intent.putExtra("position",position);
                // The cast only succeeds if the list's implementation is Serializable, as the
                // initial ArrayList is.
                intent.putExtra("imageList", (Serializable) selectPathList);
                mContext.startActivity(intent);
            }
        });



    }


    @Override
    public int getItemCount() {

        return selectPathList.size();

    }


    /**
     * Looks up the three child views once per inflated item, so binding needs no further lookups.
     */
    static  class MyPhotoImageViewViewHolder extends RecyclerView.ViewHolder{

        RoundedImageView imageView;//图片
        ImageView ivDelect;//删除按钮
        RelativeLayout rl_item;

        public MyPhotoImageViewViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.photo_imageView);
            ivDelect = (ImageView) itemView.findViewById(R.id.iv_delect);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);

        }

    }
}
