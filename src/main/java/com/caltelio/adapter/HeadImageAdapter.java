/*
 * Fills a strip of avatar cells for a list of users who liked something. Each cell either loads
 * the user's image with Glide or, when the image URL is an empty string, clears the image and
 * shows the user's name instead. Rows take no clicks and the list is kept by reference, so its
 * size at bind time sets the cell count.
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
import com.caltelio.bean.ProjectBraceBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class HeadImageAdapter extends RecyclerView.Adapter<HeadImageAdapter.MyHeadImageViewHolder> {
    private List<ProjectBraceBean.ReValueBean.ProjectInfoListBean.LikeInfoBean.LikeListBean> likeList;
    private Context mContext;

    public HeadImageAdapter(Context mContext, List<ProjectBraceBean.ReValueBean.ProjectInfoListBean.LikeInfoBean.LikeListBean> likeList) {
        this.mContext = mContext;
        this.likeList = likeList;
    }

    @Override
    public MyHeadImageViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //2.绑定组件布局
        LayoutInflater from = LayoutInflater.from(mContext);

        View head_image = LayoutInflater.from(mContext).inflate(R.layout.item_head_image, parent, false);
        MyHeadImageViewHolder viewHolder = new MyHeadImageViewHolder(head_image);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(MyHeadImageViewHolder holder, int position) {


        // A null imgUrl is not equal to "", so it goes to the Glide branch and shows the
        // user_avatar error drawable. An empty one clears any pending load first, so a recycled
        // cell cannot show the last user's picture under the name.
        if("".equals(likeList.get(position).imgUrl)){
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(likeList.get(position).userName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        }else{
            // The name text must be hidden again here because a recycled cell may have shown it
            // for an earlier item.
            holder.tv_not_image.setVisibility(View.GONE);
            Glide.with(mContext).load(likeList.get(position).imgUrl).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return likeList.size();
    }
    // 定义Viewholder ，引用布局内的组件
    static class MyHeadImageViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView tv_not_image;

        public MyHeadImageViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
            tv_not_image = (TextView) itemView.findViewById(R.id.tv_not_image);
        }
    }
}
