/*
 * Shows project members with a check icon, an avatar or a text fallback, a name and a phone
 * number. memberProjectType decides what a row allows. Type 0 rows can be toggled: a tap flips
 * isCheakFlag and reports the position. Rows of any other type are shown checked and locked, and
 * type 1 is forced checked in the data when bound. The isFlag passed at construction disables
 * every icon, making the list read-only. setCheckAllBox changes only type 0 rows, so locked rows
 * keep their state.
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

public class SpecialisMemberAdapter extends RecyclerView.Adapter<SpecialisMemberAdapter.MySpecialisMemberViewHolder> {
    private List<PoolListBean.ReValueBean.MemberInfosBean> list;
    private Context mContext;
    private OnCheckBoxItemClickListener mOnCheckBoxItemClickListener;
    private boolean isFlag;

    /**
     * The list is stored, not copied. isFlag true makes every check icon disabled for the
     * adapter's whole life.
     */
    public SpecialisMemberAdapter(Context mContext, List<PoolListBean.ReValueBean.MemberInfosBean> list, OnCheckBoxItemClickListener mOnCheckBoxItemClickListener, boolean isFlag) {
        this.mContext = mContext;
        this.list = list;
        this.mOnCheckBoxItemClickListener = mOnCheckBoxItemClickListener;
        this.isFlag = isFlag;
    }

    /**
     * An IS_Check_Type of 1 checks and any other value unchecks. For types [0,1,0] with value 2,
     * rows 0 and 2 become unchecked and row 1 stays as it was.
     */
    public void setCheckAllBox(int IS_Check_Type) {
        for (int i = 0; i < list.size(); i++) {
            if (1 == IS_Check_Type) {
                if (list.get(i).memberProjectType == 0) {
                    list.get(i).isCheakFlag = true;
                }
            } else {
                if (list.get(i).memberProjectType == 0) {
                    list.get(i).isCheakFlag = false;
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public MySpecialisMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_specialis_member, parent, false);
        MySpecialisMemberViewHolder viewHolder = new MySpecialisMemberViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MySpecialisMemberViewHolder holder, final int position) {
        // Re-enabled first because a recycled holder may have been disabled by an earlier row.
        holder.iv_left_iamgeView.setEnabled(true);
        if (list.get(position).memberProjectType == 1) {
            // Written into the data, not just the view, so setCheckAllBox and the caller also see
            // type 1 members as checked.
            list.get(position).isCheakFlag = true;
            holder.iv_left_iamgeView.setEnabled(false);
        }

        if (!list.get(position).isCheakFlag) {
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_nomal));
        } else {
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_select));
        }
        // Applied after the icon image is picked, so a read-only list still shows each member's
        // state.
        if (isFlag) {
            holder.iv_left_iamgeView.setEnabled(false);
        }
        // Only type 0 gets a click handler. Any other type lands in else and is disabled, so a
        // disabled view does not fire the click.
        if (list.get(position).memberProjectType == 0) {
            holder.iv_left_iamgeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    list.get(position).isCheakFlag = !list.get(position).isCheakFlag;
                    if (mOnCheckBoxItemClickListener != null) {
                        mOnCheckBoxItemClickListener.OnCheckBoxItemClick(position);
                    }
                }
            });
        } else {
            holder.iv_left_iamgeView.setEnabled(false);
        }

        // Only an empty string takes the text fallback. Any other value, null included, goes to
        // Glide.
        if ("".equals(list.get(position).memberImgUrl)) {
            // Cancels any load still tied to this recycled view before blanking it.
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(list.get(position).memberName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        } else {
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

    /**
     * Holds the row's views, looked up once per inflated item.
     */
    static class MySpecialisMemberViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvPhone;
        RoundedImageView imageView;
        TextView tv_not_image;
        ImageView iv_left_iamgeView;
        ImageView ivCheck;

        public MySpecialisMemberViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
            tv_not_image = (TextView) itemView.findViewById(R.id.tv_not_image);
            iv_left_iamgeView = (ImageView) itemView.findViewById(R.id.iv_left_iamgeView);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }

    /**
     * Receives the position after that member's flag has already been flipped.
     */
    public interface OnCheckBoxItemClickListener {
        void OnCheckBoxItemClick(int position);
    }
}
