/*
 * Shows a checkable list of members with avatar, name and phone number in a RecyclerView. Each
 * member's isCheakFlag holds its checked state. Tapping the check icon flips that flag and then
 * reports the position to the OnCheckBoxItemClickListener, while setCheckAllBox sets or clears the
 * flag in bulk and redraws. onBindViewHolder reads the flag to choose the check_select or
 * check_nomal icon, so a change shows only when the row is bound again.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

/*
 *
 *
 * 支持人数 adapter
 */

public class ZcrsAdapter  extends RecyclerView.Adapter<ZcrsAdapter.FQMySpecialisMemberViewHolder> {
    private List<PoolListBean.ReValueBean.MemberInfosBean> list;
    private Context mContext;
    private OnCheckBoxItemClickListener mOnCheckBoxItemClickListener;
    public interface OnCheckBoxItemClickListener{
        public void OnCheckBoxItemClick(int position);
    }
    public ZcrsAdapter(Context mContext, List<PoolListBean.ReValueBean.MemberInfosBean> list, OnCheckBoxItemClickListener mOnCheckBoxItemClickListener){
        this.mContext =  mContext;
        this.list = list;
        this.mOnCheckBoxItemClickListener = mOnCheckBoxItemClickListener;
    }
    /**
     * Only members whose memberProjectType is 0 are touched. A type of 1 checks them, while any
     * other value unchecks them. For example, with types [0, 2, 0] and IS_Check_Type 1, entries 0
     * and 2 become checked and entry 1 keeps its flag.
     */
    public void setCheckAllBox(int IS_Check_Type){
        for (int i = 0; i < list.size(); i++) {
            if(1==IS_Check_Type){
                if(0==list.get(i).memberProjectType){
                    list.get(i).isCheakFlag =true;
                    Log.i("操你妹", "操你妹==="+IS_Check_Type);
                }
            }else{
                if(0==list.get(i).memberProjectType){
                    list.get(i).isCheakFlag =false;
                    Log.i("操你妹", "操你妹==="+IS_Check_Type);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public FQMySpecialisMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_zcr_member,parent,false);
        FQMySpecialisMemberViewHolder viewHolder = new FQMySpecialisMemberViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FQMySpecialisMemberViewHolder holder, final int position) {
        // The icon is set in both branches, so a recycled row never keeps the previous member's
        // state.
        if(!list.get(position).isCheakFlag){
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_nomal));
        }else{
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_select));
        }
        holder.iv_left_iamgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter flips the flag but does not redraw the row itself, so the new icon
                // appears only after the listener or a later bind refreshes it; the listener is
                // called without a null check.
                list.get(position).isCheakFlag = !list.get(position).isCheakFlag;
                mOnCheckBoxItemClickListener.OnCheckBoxItemClick(position);
            }
        });

        // An empty URL cancels any Glide load still bound to this view and clears it, so a
        // recycled row cannot show another member's avatar, and the member name is shown in its
        // place. A null URL goes to the else branch.
        if("".equals(list.get(position).memberImgUrl)) {
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(list.get(position).memberName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        }else{
            holder.tv_not_image.setVisibility(View.GONE);
            // Loads the avatar as a bitmap, with user_avatar as both placeholder and error image.
            Glide.with(mContext).load(list.get(position).memberImgUrl).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(holder.imageView);
        }
        holder.tvName.setText(list.get(position).memberName);
        holder.tvPhone.setText(list.get(position).memberPhoneNum);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    static class FQMySpecialisMemberViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView imageView;
        TextView tvName;
        TextView tvPhone,tv_not_image;
        ImageView iv_left_iamgeView,ivCheck;
        public FQMySpecialisMemberViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone =  itemView.findViewById(R.id.tv_phone);
            imageView =  itemView.findViewById(R.id.imageView);
            tv_not_image =  itemView.findViewById(R.id.tv_not_image);
            iv_left_iamgeView =  itemView.findViewById(R.id.iv_left_iamgeView);
            ivCheck=itemView.findViewById(R.id.iv_check);
        }
    }
}
