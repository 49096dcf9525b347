/*
 * Shows the users in a LikeInfoListBean like list. Each row has an avatar, or the userName as text
 * when imgUrl is empty, plus name, likeTime and phone. Rows have no click handling. clear empties
 * the shared list and redraws.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.LikeInfoListBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ProjectDetailsBootomAdapter extends RecyclerView.Adapter<ProjectDetailsBootomAdapter.MyHeadImageViewHolder> {


    private Context mContext;
    /**
     * Shared with the caller by reference, so clear empties the caller's list as well.
     */
    private List<LikeInfoListBean.ReValueBean.LikeInfoBean.LikeListBean> likeList;

    public ProjectDetailsBootomAdapter(Context mContext, List<LikeInfoListBean.ReValueBean.LikeInfoBean.LikeListBean> likeList) {
        this.mContext = mContext;
        this.likeList = likeList;
    }

    /**
     * Redraws with zero rows right after emptying, so no row reads a removed entry.
     */
    public void clear() {
        likeList.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyHeadImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(mContext);
        // The parent is passed so the layout's own sizes apply, while attachToRoot false leaves
        // adding the view to RecyclerView.
        View head_image = LayoutInflater.from(mContext).inflate(R.layout.item_dz_image, parent, false);
        MyHeadImageViewHolder viewHolder = new MyHeadImageViewHolder(head_image);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyHeadImageViewHolder holder, int position) {
        // Only an exact empty string shows the name text. Glide.clear cancels a pending load from
        // the recycled holder, so the holder's previous avatar cannot land on this row.
        if ("".equals(likeList.get(position).imgUrl)) {
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(likeList.get(position).userName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        } else {
            // Hides the name text that an earlier bind of this holder may have shown before
            // loading the image.
            holder.tv_not_image.setVisibility(View.GONE);
            Glide.with(mContext).load(likeList.get(position).imgUrl).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(holder.imageView);
        }
        holder.tv_name.setText(likeList.get(position).userName);
        holder.tv_time.setText(likeList.get(position).likeTime);
        holder.tv_phone.setText(likeList.get(position).phone);

    }

    @Override
    public int getItemCount() {
        return likeList.size();
    }


    static class MyHeadImageViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView tv_not_image,tv_name,tv_time,tv_phone;

        public MyHeadImageViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
            tv_not_image = (TextView) itemView.findViewById(R.id.tv_not_image);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
        }
    }


}
