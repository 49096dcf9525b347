/*
 * Lists feedback entries, each row showing the author's avatar, or the author's name in its place
 * when there is no picture, plus name, time, text and a support line. Each row also hosts its own
 * horizontal RecyclerView of attached images. That strip is driven by a fresh BaseImageAdapter
 * built from the entry's fileList URLs on every bind. Tapping an attached image opens
 * Image_Activity with the tapped index and the entry's full URL list, so the viewer gets all of
 * that entry's attachments.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.Fk_Bean;
import com.caltelio.view.activity.Image_Activity;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FkAdapter extends RecyclerView.Adapter<FkAdapter.MyHeadImageViewHolder> {

    private Context mContext;
    private List<Fk_Bean.ReValueBean.FeedbackListBean> list;

    public FkAdapter(Context mContext, List<Fk_Bean.ReValueBean.FeedbackListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyHeadImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(mContext);
        View head_image = LayoutInflater.from(mContext).inflate(R.layout.item_fk, parent, false);
        MyHeadImageViewHolder viewHolder = new MyHeadImageViewHolder(head_image);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHeadImageViewHolder holder, int position) {
        // Only an exactly empty feedbackImgPic takes the text branch; any other value, null
        // included, goes to Glide.
        if ("".equals(list.get(position).feedbackImgPic)) {
            // Clearing the Glide request first stops a load started for an earlier row on this
            // recycled holder from landing on the image after it has been emptied.
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(list.get(position).feedbackUserName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        } else {
            holder.tv_not_image.setVisibility(View.GONE);
            Glide.with(mContext).load(list.get(position).feedbackImgPic).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(holder.imageView);
        }

        holder.tv_name.setText(list.get(position).feedbackUserName);
        holder.tv_time.setText(list.get(position).feedbackCreateTime);
        holder.tv_desc.setText(list.get(position).feedbackText);
        holder.tv_bootom_text.setText(list.get(position).supportInfo);
        // Must not be null, because its size is read below without a check.
        final List<Fk_Bean.ReValueBean.FeedbackListBean.FileListBean> fileList = list.get(position).fileList;
//1.设置RecyclerView 管理器(即决定ItemView的摆放方向)
        holder.store_photo_recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // An entry with no attachments hides the strip entirely instead of showing an empty row.
        if (fileList.size() > 0) {
            holder.store_photo_recycler.setVisibility(View.VISIBLE);
        } else {
            holder.store_photo_recycler.setVisibility(View.GONE);
        }
        // Collects the URLs in attachment order, so index i here matches index i of fileList. For
        // three attachments the list holds three URLs, and the index the image adapter reports for
        // the second image is 1.
        final List<String> file_List = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            file_List.add(fileList.get(i).fileUrl);
        }

        BaseImageAdapter adapter = new BaseImageAdapter(mContext, file_List, new BaseImageAdapter.OnItemDelectClickListener() {
            @Override
            public void OnItemImageViewDelect(int postion) {
                Intent intent = new Intent(mContext, Image_Activity.class);
                intent.putExtra("position", postion);
                // The ArrayList is serializable, so the cast holds. The viewer receives the whole
                // list, not just the tapped URL.
                intent.putExtra("imageList", (Serializable) file_List);
                mContext.startActivity(intent);
            }
        });

//3.设置Recyclerview适配器
        holder.store_photo_recycler.setAdapter(adapter);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class MyHeadImageViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView tv_not_image;
        TextView tv_name;
        TextView tv_time;
        TextView tv_desc;
        TextView tv_bootom_text;
        RecyclerView store_photo_recycler;

        public MyHeadImageViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
            tv_not_image = (TextView) itemView.findViewById(R.id.tv_not_image);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_bootom_text = (TextView) itemView.findViewById(R.id.tv_bootom_text);
            store_photo_recycler = (RecyclerView) itemView.findViewById(R.id.store_photo_recycler);

        }
    }
}
