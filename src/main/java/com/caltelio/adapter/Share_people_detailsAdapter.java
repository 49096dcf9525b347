/*
 * Shows department members, each with an avatar or a text fallback, a phone number, a department
 * and a check icon. The member list belongs to the adapter and starts empty. setData appends to
 * it, clear empties it and setCheckAllBox sets every flag; each then calls notifyDataSetChanged.
 * Tapping a row opens BookInfoActivity for that member's phone number. Tapping the phone icon
 * reports the position to the phone listener. Tapping the check icon flips the member's flag and
 * then reports the position to the check-box listener.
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
import com.caltelio.bean.BookListBean;
import com.caltelio.view.activity.BookInfoActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

public class Share_people_detailsAdapter extends RecyclerView.Adapter<Share_people_detailsAdapter.Serch_BookViewHolder> {
    /**
     * Owned here and never replaced, only appended to or cleared, so it is never null.
     */
    private List<BookListBean.ReValueBean.DepMemberListBean> list = new ArrayList<>();
    public Context mContext;
    private OnItemPhoneClickListener mOnItemPhoneClickListener;
    private OnItemLeftCheckBoxClistener mOnItemLeftCheckBoxClistener;

    /**
     * The phone listener is called without a null check, so it must be non-null before any phone
     * icon is tapped. The check-box listener may be null.
     */
    public Share_people_detailsAdapter(Context mContex, OnItemPhoneClickListener onItemPhoneClickListener, OnItemLeftCheckBoxClistener onItemLeftCheckBoxClistener) {
        mContext = mContex;
        this.mOnItemPhoneClickListener = onItemPhoneClickListener;
        this.mOnItemLeftCheckBoxClistener = onItemLeftCheckBoxClistener;
    }

    /**
     * true checks every member and false unchecks every member. On an empty list only the refresh
     * runs.
     */
    public void setCheckAllBox(boolean isFLAG) {
        for (int i = 0; i < list.size(); i++) {
            if (isFLAG) {
                list.get(i).isCheakFlag = true;
            } else {
                list.get(i).isCheakFlag = false;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Appends rather than replaces: calls with 3 and then 2 members leave 5 rows. Call clear()
     * first to swap the contents.
     */
    public void setData(List<BookListBean.ReValueBean.DepMemberListBean> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }


    @Override
    public Serch_BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_people_details, parent, false);
        Serch_BookViewHolder viewHolder = new Serch_BookViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final Serch_BookViewHolder holder, final int position) {
        // A member counts as having no picture when USER_PIC is empty or null. The name is then
        // shown as text in place of the image.
        if ("".equals(list.get(position).USER_PIC) || list.get(position).USER_PIC == null) {
            // Cancels any Glide request still bound to this recycled view, so a late load from an
            // earlier row cannot fill it.
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(list.get(position).ACC_NAME);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        } else {
            holder.tv_not_image.setVisibility(View.GONE);
            // The same avatar drawable is shown while loading and when the load fails.
            Glide.with(mContext).load(list.get(position).USER_PIC).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(holder.imageView);
        }
        holder.tv_name.setText(list.get(position).ACC_NAME);
        holder.tv_phone.setText(list.get(position).PHONE_NBR);
        holder.tv_desc.setText(list.get(position).DEPARTMENT);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BookInfoActivity.class);
                // BookInfoActivity receives only the phone number, under the key "phoneNum".
                intent.putExtra("phoneNum", list.get(position).PHONE_NBR);
                mContext.startActivity(intent);
            }
        });
        holder.item_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemPhoneClickListener.onItemPhoneClick(position);
            }
        });
        // Chosen on every bind from the flag, so setCheckAllBox and recycling both show the
        // current state.
        if (!list.get(position).isCheakFlag) {
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_nomal));
        } else {
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_select));
        }
        holder.iv_left_iamgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag flips before the callback, and the icon is only redrawn when the
                // listener or a later bind refreshes the row.
                list.get(position).isCheakFlag = !list.get(position).isCheakFlag;
                if (mOnItemLeftCheckBoxClistener != null) {
                    mOnItemLeftCheckBoxClistener.onItemLectCheckBoClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Zero until setData adds members.
        return list.size();
    }


    /**
     * Caches the row's eight views, looked up once per inflated item.
     */
    static class Serch_BookViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        RoundedImageView imageView;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_desc;
        TextView tv_not_image;
        ImageView item_phone;
        ImageView iv_left_iamgeView;

        public Serch_BookViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_not_image = (TextView) itemView.findViewById(R.id.tv_not_image);
            item_phone = (ImageView) itemView.findViewById(R.id.item_phone);
            iv_left_iamgeView = (ImageView) itemView.findViewById(R.id.iv_left_iamgeView);
        }
    }

    /**
     * Receives the row position. The phone number can be read from the caller's copy of the data
     * at that position.
     */
    public interface OnItemPhoneClickListener {
        void onItemPhoneClick(int position);
    }

    /**
     * Called after the row's flag has already been flipped.
     */
    public interface OnItemLeftCheckBoxClistener {
        void onItemLectCheckBoClick(int position);
    }
}
