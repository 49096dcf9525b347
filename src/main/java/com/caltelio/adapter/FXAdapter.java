/*
 * Lists share records with an avatar, user name, share time and phone number. When the image URL
 * is exactly empty, the name is shown in the avatar's place; otherwise Glide loads the picture.
 * The adapter holds no state besides the context and the list passed in.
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
import com.caltelio.bean.FxBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class FXAdapter extends RecyclerView.Adapter<FXAdapter.MyHeadImageViewHolder>{
    private Context mContext;
    private List<FxBean.ReValueBean.ShareListBean> list;

    public FXAdapter(Context mContext,List<FxBean.ReValueBean.ShareListBean> list ) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyHeadImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(mContext);
        View head_image = LayoutInflater.from(mContext).inflate(R.layout.item_dz_image,parent,false);
        MyHeadImageViewHolder viewHolder = new MyHeadImageViewHolder(head_image);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHeadImageViewHolder holder, int position) {
        // Only an exactly empty string takes this branch; a null imgUrl is passed to Glide in the
        // else branch.
        if("".equals(list.get(position).imgUrl)){
            // Cancelling the pending load and removing the drawable keep a reused row from showing
            // the previous row's avatar behind the name text.
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(list.get(position).userName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        }else{
            // The name text is hidden again here, because a reused holder may have shown it for an
            // entry without an image.
            holder.tv_not_image.setVisibility(View.GONE);
            // The user_avatar drawable is shown while loading and stays if the load fails.
            Glide.with(mContext).load(list.get(position).imgUrl)
                    .asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar)
                    .into(holder.imageView);
        }
        holder.tv_name.setText(list.get(position).userName);
        holder.tv_time.setText(list.get(position).shareTime);
        holder.tv_phone.setText(list.get(position).phone);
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
        TextView tv_phone;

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
