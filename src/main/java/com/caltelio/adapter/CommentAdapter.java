/*
 * Shows comments with an avatar, author name, time and text. Unlike the other adapters, it owns
 * its list, which starts empty; setData appends a page and clearn empties the list, each followed
 * by a full refresh. The avatar is loaded with Glide when commentPic is non-empty. Otherwise the
 * author's name is shown in place of the picture.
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
import com.caltelio.bean.Comment_List_Bean;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyCommentViewHolder> {

    /**
     * Created here and never replaced, so the adapter has zero rows until setData is called.
     */
    private List<Comment_List_Bean.ReValueBean.CommentListBean> list = new ArrayList<>();
    private Context mContext;

    public CommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends, so paging works by repeated calls; call clearn first to reload from scratch.
     */
    public void setData(List<Comment_List_Bean.ReValueBean.CommentListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clearn() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);
        MyCommentViewHolder commentViewHolder = new MyCommentViewHolder(view);
        return commentViewHolder;
    }

    @Override
    public void onBindViewHolder(MyCommentViewHolder holder, int position) {
        // Only an exactly empty commentPic takes this branch; a null value goes on to the Glide
        // branch.
        if ("".equals(list.get(position).commentPic)) {
            // Clearing cancels any load still pending from an earlier row bound to this recycled
            // holder, so that load cannot overwrite the image after it is set to null.
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(list.get(position).commentUserName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        } else {
            // Hidden again here because a recycled holder may have shown the name text for an
            // earlier comment without a picture.
            holder.tv_not_image.setVisibility(View.GONE);
            // user_avatar is shown while loading and again if the load fails.
            Glide.with(mContext).load(list.get(position).commentPic).asBitmap()
                    .placeholder(R.drawable.user_avatar).error(R.drawable
                    .user_avatar).into(holder.imageView);
        }
        holder.tv_name.setText(list.get(position).commentUserName);
        holder.tv_time.setText(list.get(position).createTime);
        holder.tv_desc.setText(list.get(position).commentText);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyCommentViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView tv_not_image, tv_name, tv_time, tv_desc;

        public MyCommentViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
            tv_not_image = (TextView) itemView.findViewById(R.id.tv_not_image);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
