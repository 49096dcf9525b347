/*
 * Binds team members to list rows with avatar, name, phone number and description, using the same
 * avatar fallback as TeamAdapter: an empty userImg shows the name in place of the image. A row tap
 * opens PeopleInfoActivity with userPhoneNum unless userType is "1". A tap on the phone icon hands
 * the row position to the OnItemPhoneClickListener passed in. The list must be non-null for
 * getItemCount, and the listener must be set before a phone icon is tapped.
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
import com.caltelio.bean.CheckMoreBean;
import com.caltelio.view.activity.PeopleInfoActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.ToastUtil;

import java.util.List;

/**
 * 团队成员列表
 */

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.MyTeamListViewHolder> {
    public Context mContext;
    private List<CheckMoreBean.ReValueBean.MemberListBean> list;
    private OnItemPhoneClickListener mOnItemPhoneClickListener;
    /**
     * Receives only the adapter position, so the implementer maps it back to a member itself.
     */
    public interface OnItemPhoneClickListener {
        void onItemPhoneClick(int pos);
    }
    public TeamListAdapter(Context mContex, OnItemPhoneClickListener mOnItemPhoneClickListener, List<CheckMoreBean.ReValueBean.MemberListBean> list) {
        mContext = mContex;
        this.mOnItemPhoneClickListener = mOnItemPhoneClickListener;
        this.list= list;
    }

    @Override
    public MyTeamListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pool, parent, false);
        MyTeamListViewHolder viewHolder = new MyTeamListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyTeamListViewHolder holder, final int position) {
        // Glide.clear cancels any load still pending for this recycled view, so that load cannot
        // overwrite the name placeholder. The else branch hides that placeholder again for rows
        // that do have an image.
        if ("".equals(list.get(position).userImg)) {
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(list.get(position).userName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        } else {
            holder.tv_not_image.setVisibility(View.GONE);
            Glide.with(mContext).load(list.get(position).userImg).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(holder.imageView);
        }
        holder.tv_name.setText(list.get(position).userName);
        holder.tv_phone.setText(list.get(position).userPhoneNum);
        holder.tv_desc.setText(list.get(position).userBeGoodAt);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only userType "1" is refused. Any other value, including null, opens the detail
                // screen with userPhoneNum passed as memberPhone.
                if (!"1".equals(list.get(position).userType)) {
                    Intent intent = new Intent(mContext, PeopleInfoActivity.class);
                    intent.putExtra("memberPhone", list.get(position).userPhoneNum);
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.cannot_visit_outside_member));
                }

            }
        });
        holder.item_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound, not re-read at click
                // time.
                mOnItemPhoneClickListener.onItemPhoneClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Every field is looked up once here, so onBindViewHolder can reuse the views without
     * searching the hierarchy again.
     */
    static class MyTeamListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        RoundedImageView imageView;
        TextView tv_name,tv_phone,tv_desc,tv_not_image;
        ImageView item_phone;
        public MyTeamListViewHolder(View itemView) {
            super(itemView);
            ll_item= (LinearLayout) itemView.findViewById(R.id.ll_item);
            imageView= (RoundedImageView) itemView.findViewById(R.id.imageView);
            tv_name= (TextView) itemView.findViewById(R.id.tv_name);
                tv_phone= (TextView) itemView.findViewById(R.id.tv_phone);
                tv_desc= (TextView) itemView.findViewById(R.id.tv_desc);
            tv_not_image= (TextView) itemView.findViewById(R.id.tv_not_image);
                item_phone = (ImageView)itemView.findViewById(R.id.item_phone);
        }
    }
}
