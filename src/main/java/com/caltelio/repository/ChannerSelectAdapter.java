/*
 * Displays the user's chosen channels in two modes: view mode colours the row at selectPosition
 * with the highlight colour, and edit mode shows a delete icon on each removable row. A tap on the
 * delete icon goes to the owner as the row position, and the owner removes the item from the
 * shared list and redraws.
 */
package com.caltelio.repository;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelio.repository.bean.ChanneSelectBeans;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ChannerSelectAdapter extends RecyclerView.Adapter<ChannerSelectAdapter.MyChannerSelectViewHolder> {
    private Context mContext;
    private List<ChanneSelectBeans> selectList;
    /**
     * Row drawn in the highlight colour in view mode; fixed at construction.
     */
    private int selectPosition;
    /**
     * True for view mode and false for edit mode; it starts false until setState is called.
     */
    private boolean isFlag;
    private OnChannerRemoveListener mOnChannerRemoveListener;

    public ChannerSelectAdapter(Context mContext, List<ChanneSelectBeans> selectList, int selectPosition, OnChannerRemoveListener mOnChannerRemoveListener) {
        this.mContext = mContext;
        this.selectList = selectList;
        this.selectPosition = selectPosition;
        this.mOnChannerRemoveListener = mOnChannerRemoveListener;
    }

    /**
     * Switches mode and rebinds every row so colours and icons follow the new mode.
     */
    public void setState(boolean isFlag) {
        this.isFlag = isFlag;
        notifyDataSetChanged();
    }


    @Override
    public ChannerSelectAdapter.MyChannerSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannerSelectAdapter.MyChannerSelectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channer_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannerSelectAdapter.MyChannerSelectViewHolder holder, final int position) {
        holder.tv_infos.setText(selectList.get(position).name);

        // Example: with selectPosition 2 in view mode, row 2 gets new_base_color and every other
        // row color_242424.
        if (isFlag) {
            holder.tv_infos.setTextColor(selectPosition == position ? mContext.getResources().getColor(R.color.new_base_color) : mContext.getResources().getColor(R.color.color_242424));
        } else {
            holder.tv_infos.setTextColor(mContext.getResources().getColor(R.color.color_242424));
            // Rows whose own flag is true, the fixed channels, hide the icon; the rest show it.
            holder.iv_delet.setVisibility(selectList.get(position).isFlag ? View.GONE : View.VISIBLE);
        }

        // The listener is attached in both modes, so the icon responds whenever it is visible.
        holder.iv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnChannerRemoveListener.OnChannerItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectList.size();
    }


    static class MyChannerSelectViewHolder extends RecyclerView.ViewHolder {
        TextView tv_infos;
        ImageView iv_delet;

        public MyChannerSelectViewHolder(View itemView) {
            super(itemView);
            tv_infos = (TextView) itemView.findViewById(R.id.tv_infos);
            iv_delet = (ImageView) itemView.findViewById(R.id.iv_delet);
        }
    }

    public interface OnChannerRemoveListener {
        void OnChannerItemClick(int position);
    }


}
