/*
 * Renders contact search results, each row showing an avatar or a name fallback, the name, the
 * phone number and the department. The adapter owns its list, which starts empty. setData appends
 * results with a full refresh, and clear empties the list. Tapping a row opens BookInfoActivity
 * for that phone number. The phone icon passes the row position to the listener given to the
 * constructor.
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

public class Serch_BookAdapter extends RecyclerView.Adapter<Serch_BookAdapter.Serch_BookViewHolder> {
    public Context mContext;
    /**
     * Created empty here and filled only through setData, so the adapter never holds the caller's
     * list object.
     */
    private List<BookListBean.ReValueBean.DepMemberListBean> list= new ArrayList<>();
    private OnItemPhoneClickListener mOnItemPhoneClickListener;

    public Serch_BookAdapter(Context mContex,OnItemPhoneClickListener mOnItemPhoneClickListener) {
        mContext = mContex;
        this.mOnItemPhoneClickListener = mOnItemPhoneClickListener;
    }

    /**
     * 加载更多设置数据(刷新adapter)
     */
    public void setData(List<BookListBean.ReValueBean.DepMemberListBean> data) {
        // Appends and redraws all rows. Calling clear first gives a fresh result set instead of
        // adding to the old one.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public Serch_BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pool, parent, false);
        Serch_BookViewHolder viewHolder = new Serch_BookViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Serch_BookViewHolder holder, final int position) {
        // The empty check runs before the null check. "".equals(null) is false, so a null USER_PIC
        // still falls to the else branch.
        if (!"".equals(list.get(position).USER_PIC)&&list.get(position).USER_PIC!=null){
            holder.tv_not_image.setVisibility(View.GONE);
            // asBitmap loads a still image. user_avatar shows while the load runs and again if it
            // fails.
            Glide.with(mContext).load(list.get(position).USER_PIC).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(holder.imageView);
        }else {
            // Clearing the Glide request stops a load started for a previously bound row from
            // finishing into this recycled view. The null drawable removes the old picture, so the
            // name text stands in.
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(list.get(position).ACC_NAME);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(list.get(position).ACC_NAME);
        holder.tv_phone.setText(list.get(position).PHONE_NBR);
        holder.tv_desc.setText(list.get(position).DEPARTMENT);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BookInfoActivity.class);
                // BookInfoActivity receives only the phone number under phoneNum, not the whole
                // entry.
                intent.putExtra("phoneNum", list.get(position).PHONE_NBR);
                mContext.startActivity(intent);
            }
        });
        holder.item_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed. The listener must be non-null, since it is called
                // without a check.
                mOnItemPhoneClickListener.onItemPhoneClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Serch_BookViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        RoundedImageView imageView;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_desc;
        TextView tv_not_image;
        ImageView item_phone;

        public Serch_BookViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_not_image = (TextView)itemView.findViewById(R.id.tv_not_image);
            item_phone = (ImageView) itemView.findViewById(R.id.item_phone);
        }
    }


    public interface OnItemPhoneClickListener {
        void onItemPhoneClick(int itemPosition);
    }


}
