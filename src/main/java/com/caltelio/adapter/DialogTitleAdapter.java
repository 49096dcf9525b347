/*
 * Lists milestone titles as toggle chips for a filter dialog, each keeping its own isSelect flag
 * inside the list entry. A tap flips that entry's flag, tells the caller through
 * OnTitleItemClickListener, and then rebinds every row so the chip styling follows the flags. Any
 * number of chips can be selected at once, because a tap on one entry leaves the others alone.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.bean.DialogScreenBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class DialogTitleAdapter extends RecyclerView.Adapter<DialogTitleAdapter.MyDialogViewHolder> {
    private Context mContext;
    private List<DialogScreenBean.ReValueBean.MilestoneListBean> list;
    private OnTitleItemClickListener mOnTitleItemClickListener;
    /**
     * The list is kept by reference; the isSelect flags that clicks flip are read back by the
     * caller from that same list.
     */
    public DialogTitleAdapter(Context mContext, List<DialogScreenBean.ReValueBean.MilestoneListBean> list,OnTitleItemClickListener mOnTitleItemClickListener) {
        this.mContext = mContext;
        this.list = list;
        this.mOnTitleItemClickListener = mOnTitleItemClickListener;
    }

    @Override
    public MyDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_title,parent,false);
        MyDialogViewHolder viewHolder = new MyDialogViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyDialogViewHolder holder, final int position) {
        holder.tv_dialog_title.setText(list.get(position).milestoneName);
        // Selected chips get the highlighted background with white text, and the rest get the
        // plain background with the time_text colour. Both branches always run, which resets any
        // styling a reused holder carried over.
        if(list.get(position).isSelect){
            holder.tv_dialog_title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_title_select));
            holder.tv_dialog_title.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.tv_dialog_title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_title));
            holder.tv_dialog_title.setTextColor(mContext.getResources().getColor(R.color.time_text));
        }

        holder.tv_dialog_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(list.get(position).isSelect){
                    holder.tv_dialog_title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_title_select));
                    holder.tv_dialog_title.setTextColor(mContext.getResources().getColor(R.color.white));
                }else{
                    holder.tv_dialog_title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_title));
                    holder.tv_dialog_title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                }
                // The flag is flipped after the styling above, but the notifyDataSetChanged below
                // rebinds the row, so the final look is the one onBindViewHolder picks for the new
                // flag.
                list.get(position).isSelect = !list.get(position).isSelect;
                // The caller is told before the refresh, and it can read the updated flags right
                // away.
                mOnTitleItemClickListener.OnTitleItemClick();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyDialogViewHolder extends RecyclerView.ViewHolder {
        TextView tv_dialog_title;
        public MyDialogViewHolder(View itemView) {
            super(itemView);
            tv_dialog_title = (TextView) itemView.findViewById(R.id.tv_dialog_title);
        }
    }

    public interface OnTitleItemClickListener{
        void OnTitleItemClick();
    }
}
