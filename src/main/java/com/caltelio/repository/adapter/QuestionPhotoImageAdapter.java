/*
 * Lists photo paths in item_question_photo rows, each showing a Glide-loaded thumbnail and a
 * delete icon. Removal is left to the owner: a tap on the icon only reports the row index through
 * OnItemDelectClickListener, while a tap elsewhere on the row opens Image_Activity at that index
 * with the full list. The owner supplies the data with setList and must notify the adapter after
 * changing it.
 */
package com.caltelio.repository.adapter;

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

public class QuestionPhotoImageAdapter extends
        RecyclerView.Adapter<QuestionPhotoImageAdapter.MyPhotoImageViewViewHolder> {
    /**
     * Starts empty, so getItemCount returns zero until setList is called.
     */
    List<String> selectPathList = new ArrayList<>();
    private Context mContext;
    private OnItemDelectClickListener mOnItemDelectClickListener;
    public QuestionPhotoImageAdapter(Context context,OnItemDelectClickListener mOnItemDelectClickListener  ) {
        mContext = context;
        this.mOnItemDelectClickListener=mOnItemDelectClickListener;
    }
    public void setList(List<String> selectPathList) {
        // Only swaps the reference and makes no notify call. The caller must call
        // notifyDataSetChanged or a finer notify method before the new paths appear.
        this.selectPathList=selectPathList;
    }
    @Override
    public MyPhotoImageViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_question_photo, parent, false);
        MyPhotoImageViewViewHolder viewViewHolder = new MyPhotoImageViewViewHolder(view);

        return viewViewHolder;
    }

    @Override
    public void onBindViewHolder(MyPhotoImageViewViewHolder holder, final int position) {

        Glide.with(mContext).load(selectPathList.get(position)).asBitmap()
                .placeholder(R.drawable.bg_image_error)
                .error(R.drawable.bg_image_error)
                .into(holder.imageView);

        holder.ivDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null and should remove the entry and notify the
                // adapter. With three paths, deleting index 0 leaves the former index-1 row still
                // bound to position 1 until it is rebound, so a full refresh keeps the captured
                // indexes right.
                mOnItemDelectClickListener.OnItemImageViewDelect(position);
            }
        });
        // The row container, not just the thumbnail, takes the preview tap, so any part of the row
        // outside the delete icon opens the viewer.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Image_Activity.class);
                intent.putExtra("position",position);
                intent.putExtra("imageList", (Serializable) selectPathList);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectPathList.size();
    }

    static class MyPhotoImageViewViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView;
        ImageView ivDelect;
        RelativeLayout rl_item;

        public MyPhotoImageViewViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.photo_imageView);
            ivDelect = (ImageView) itemView.findViewById(R.id.iv_delect);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }
    }


    public interface OnItemDelectClickListener {
        void OnItemImageViewDelect(int  position);
    }
}
