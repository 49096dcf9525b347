/*
 * Shows PoolListBean member entries, each with an avatar, name, phone number and department. When
 * memberImgUrl is empty, the member's name is shown as text in place of the image. Tapping the row
 * opens PeopleInfoActivity with the phone number in the "memberPhone" extra. Tapping the phone
 * icon reports the position to OnItemPhoneClickListener. setData appends to the shared list and
 * clear empties it, and each is followed by a full redraw.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.PoolListBean;
import com.caltelio.view.activity.PeopleInfoActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class PoolAdapter extends RecyclerView.Adapter<PoolAdapter.MyPoolViewHolder> {

    public Context mContext;
    /**
     * Shared with the caller by reference, so setData and clear change the caller's list too.
     */
    private List<PoolListBean.ReValueBean.MemberInfosBean> list;
    private OnItemPhoneClickListener mOnItemPhoneClickListener;


    public PoolAdapter(Context mContex, List<PoolListBean.ReValueBean.MemberInfosBean> list, OnItemPhoneClickListener mOnItemPhoneClickListener) {
        this.mContext = mContex;
        this.list = list;
        this.mOnItemPhoneClickListener = mOnItemPhoneClickListener;
    }

    /**
     * Appends rather than replaces: adding 10 items to 20 gives 30 rows. Call clear first to start
     * again from an empty list.
     */
    public void setData(List<PoolListBean.ReValueBean.MemberInfosBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the same list object the caller passed in, then redraws with zero rows.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyPoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pool, parent, false);
        MyPoolViewHolder viewHolder = new MyPoolViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyPoolViewHolder holder, final int position) {
        // Only an exact empty string takes the text path. Glide.clear cancels any load still
        // pending from the holder's previous row, so that row's avatar cannot arrive over this one
        // after recycling.
        if ("".equals(list.get(position).memberImgUrl)) {
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(list.get(position).memberName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        } else {
            // Hides the name text a previous bind of this recycled holder may have left visible.
            holder.tv_not_image.setVisibility(View.GONE);
            // The same avatar drawable covers both the loading state and a failed load.
            Glide.with(mContext).load(list.get(position).memberImgUrl).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(holder.imageView);
        }
        holder.tv_name.setText(list.get(position).memberName);
        holder.tv_phone.setText(list.get(position).memberPhoneNum);
        holder.tv_desc.setText(list.get(position).memberDepartment);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PeopleInfoActivity.class);
                // The phone number is the only value handed to the next screen.
                intent.putExtra("memberPhone",list.get(position).memberPhoneNum);
                mContext.startActivity(intent);
            }
        });
        holder.item_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports only the position; the listener looks the member up in its own copy of
                // the list.
                mOnItemPhoneClickListener.onItemPhoneClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemPhoneClickListener {
        void onItemPhoneClick(int position);
    }


    static class MyPoolViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        RoundedImageView imageView;
        TextView tv_name, tv_not_image;
        TextView tv_phone;
        TextView tv_desc;
        ImageView item_phone;

        public MyPoolViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_not_image = (TextView) itemView.findViewById(R.id.tv_not_image);
            item_phone = (ImageView) itemView.findViewById(R.id.item_phone);
        }
    }
}
