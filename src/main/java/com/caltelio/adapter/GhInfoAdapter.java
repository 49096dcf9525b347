/*
 * Binds member entries to rows that show a check image, an avatar or the member's name in its
 * place, then the name and phone. The check image is taken from each entry's isCheakFlag on every
 * bind, and a tap on it only passes the row's position to the listener given to the constructor.
 * So the owner must flip the flag itself and then notify the adapter before the image changes. The
 * list is kept by reference, so the owner's changes to it show after a notify call.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.PoolListBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class GhInfoAdapter extends RecyclerView.Adapter<GhInfoAdapter.FQMySpecialisMemberViewHolder> {
    private Context mContext;
    private List<PoolListBean.ReValueBean.MemberInfosBean> list;
    private OnCheckBoxItemClickListener mOnCheckBoxItemClickListener;

    public GhInfoAdapter(Context mContext, List<PoolListBean.ReValueBean.MemberInfosBean> list,OnCheckBoxItemClickListener onCheckBoxItemClickListener) {
        this.mContext = mContext;
        this.list = list;
        this.mOnCheckBoxItemClickListener = onCheckBoxItemClickListener;
    }

    @Override
    public FQMySpecialisMemberViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //2.绑定组件布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fq_specialis_member, parent, false);
        FQMySpecialisMemberViewHolder viewHolder = new FQMySpecialisMemberViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FQMySpecialisMemberViewHolder holder, final int position) {
        // The drawable is set on both branches so that a recycled holder never keeps the check
        // state of the item it showed before.
        if(list.get(position).isCheakFlag){
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_select));
        }else{
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_nomal));
        }
        holder.iv_left_iamgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not the entry itself, so
                // the receiver reads the entry from its own copy of the list.
                mOnCheckBoxItemClickListener.OnCheckBoxItemClick(position);
            }
        });

        // Only an exactly empty URL takes this branch, and a null URL goes to Glide. Glide.clear
        // cancels any load still pending for this recycled view, so an older request cannot paint
        // over the cleared avatar.
        if("".equals(list.get(position).memberImgUrl)){
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(list.get(position).memberName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        }else{
            // Hides the name text left by an earlier bind. Glide shows user_avatar while the image
            // loads and again if the load fails.
            holder.tv_not_image.setVisibility(View.GONE);
            Glide.with(mContext).load(list.get(position).memberImgUrl).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(holder.imageView);
        }
        holder.tvName.setText(list.get(position).memberName);
        holder.tvPhone.setText(list.get(position).memberPhoneNum);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // 定义Viewholder ，引用布局内的组件
    static class FQMySpecialisMemberViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        RoundedImageView imageView;
        TextView tv_not_image;
        ImageView iv_left_iamgeView;
        ImageView ivCheck;

        public FQMySpecialisMemberViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
            tv_not_image = (TextView) itemView.findViewById(R.id.tv_not_image);
            iv_left_iamgeView = (ImageView) itemView.findViewById(R.id.iv_left_iamgeView);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);

        }
    }

    //1:加入当前界面操作的监听接口
    public interface OnCheckBoxItemClickListener {
        /**
         * Receives the adapter position of the tapped check image.
         */
        void OnCheckBoxItemClick(int position);
    }
}
