/*
 * Lists ExpertInfosBean entries from PoolBean as toggle chips, each showing expertName and styled
 * by its isFlag. A tap flips isFlag in the shared list, reports the position to
 * OnTitleClickListener, then redraws all rows. Each chip's lasting style therefore comes from the
 * bind-time check of isFlag, not from the click handler.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.bean.PoolBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class NextTitleAdapter extends RecyclerView.Adapter<NextTitleAdapter.MyDialogViewHolder> {

    private Context mContext;
    private List<PoolBean.ReValueBean.ExpertInfosBean> list;
    private OnTitleClickListener mOnTitleClickListener;

    public NextTitleAdapter(Context mContext, List<PoolBean.ReValueBean.ExpertInfosBean> list, OnTitleClickListener mOnTitleClickListener) {
        this.mContext = mContext;
        // Held by reference, so each toggle changes the caller's own beans.
        this.list = list;
        this.mOnTitleClickListener = mOnTitleClickListener;
    }

    @Override
    public MyDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_next_title, parent, false);
        MyDialogViewHolder viewHolder = new MyDialogViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyDialogViewHolder holder, final int position) {
        holder.tv_dialog_title.setText(list.get(position).expertName);
        // Selected chips get the select2 background with the project_3296fa color; others get the
        // plain background with pool_text_desc.
        if (list.get(position).isFlag) {
            holder.tv_dialog_title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_title_select2));
            holder.tv_dialog_title.setTextColor(mContext.getResources().getColor(R.color.project_3296fa));
        } else {
            holder.tv_dialog_title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_title));
            holder.tv_dialog_title.setTextColor(mContext.getResources().getColor(R.color.pool_text_desc));
        }
        holder.tv_dialog_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These styles are picked from isFlag before it flips and are applied to the
                // tapped view only until the redraw below rebinds it. The bind-time styles above
                // then replace them.
                if (list.get(position).isFlag) {
                    holder.tv_dialog_title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_title_select));
                    holder.tv_dialog_title.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.tv_dialog_title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_title));
                    holder.tv_dialog_title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                }
                // The flag is flipped before the callback, so the listener already sees the new
                // value at this position.
                list.get(position).isFlag = !list.get(position).isFlag;
                mOnTitleClickListener.OnItemCheckListener(position);
                // A full redraw restyles every chip, which keeps the view and the flags in step
                // after the click styles above.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnTitleClickListener {
        void OnItemCheckListener(int position);
    }

    static class MyDialogViewHolder extends RecyclerView.ViewHolder {
        TextView tv_dialog_title;

        public MyDialogViewHolder(View itemView) {
            super(itemView);
            tv_dialog_title = (TextView) itemView.findViewById(R.id.tv_dialog_title);
        }
    }

}
