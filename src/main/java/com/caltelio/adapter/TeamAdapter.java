/*
 * Binds project team members to avatar tiles that show either a loaded image or, when userImg is
 * the empty string, the member's name in its place. Tapping a tile opens PeopleInfoActivity with
 * the member's phone, except for members whose userType is "1", who get a toast instead. The list
 * is kept by reference and must be non-null, since getItemCount reads its size directly.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.ProjectDetailsBean;
import com.caltelio.view.activity.PeopleInfoActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.ToastUtil;

import java.util.List;

/**
 * 团队成员图标
 */

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.MyTextViewHolder> {
    private Context mContext;
    private List<ProjectDetailsBean.ReValueBean.MemberListBean> memberList;
    public TeamAdapter(Context mContext, List<ProjectDetailsBean.ReValueBean.MemberListBean> memberList) {
        this.mContext = mContext;
        this.memberList=memberList;
    }

    @Override
    public MyTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_team_image,parent,false);
        MyTextViewHolder viewHolder=new MyTextViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTextViewHolder holder, final int position) {
        holder.tv_name.setText(memberList.get(position).userName);
        // Clearing the Glide request first stops a load started for an earlier row on this
        // recycled view from landing after the name placeholder is shown.
        if ("".equals(memberList.get(position).userImg)) {
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(memberList.get(position).userName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        } else {
            // The name text is hidden again because a recycled holder may still have it visible
            // from a row without an image.
            holder.tv_not_image.setVisibility(View.GONE);
            // user_avatar is shown both while the image loads and if the load fails.
            Glide.with(mContext).load(memberList.get(position).userImg).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(holder.imageView);
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the item at the position captured at bind time, not at click
                // time.
                if (!"1".equals(memberList.get(position).userType)) {
                    Intent intent = new Intent(mContext, PeopleInfoActivity.class);
                    // The extra carries userPhone under the key memberPhone.
                    intent.putExtra("memberPhone", memberList.get(position).userPhone);
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.cannot_visit_outside_member));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    static class MyTextViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView tv_name,tv_not_image;
        LinearLayout ll_item;
        public MyTextViewHolder(View itemView) {
            super(itemView);
            imageView= (RoundedImageView) itemView.findViewById(R.id.imageView);
            tv_not_image = (TextView)itemView.findViewById(R.id.tv_not_image);
            tv_name= (TextView) itemView.findViewById(R.id.tv_name);
            ll_item= (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
