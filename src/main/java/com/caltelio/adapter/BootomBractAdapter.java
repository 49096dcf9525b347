/*
 * Lists support-type entries as single-line titles in the item_bootm_land_mark layout, each
 * showing the entry's supThisState, and reports taps by position through OnTitleClickListener. The
 * caller keeps both the list and the listener. The position it receives indexes that same list, so
 * the caller should change the list only together with a change notification.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.bean.BraceCoordListBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 描述:支护bottom_adapter
 */
public class BootomBractAdapter extends RecyclerView.Adapter<BootomBractAdapter.MyBootomMarkViewHolder> {

    private Context mContext;
    /**
     * The caller's list, used directly, with no copy.
     */
    private List<BraceCoordListBean.ReValueBean.RetSupListBean.SupportTypeListBean>supportTypeList;
    private OnTitleClickListener mOnTitleClickListener;

    public BootomBractAdapter(Context mContext,List<BraceCoordListBean.ReValueBean.RetSupListBean.SupportTypeListBean>list, OnTitleClickListener mOnTitleClickListener)
    {
        this.mContext=mContext;
        this.supportTypeList =list;
        this.mOnTitleClickListener=mOnTitleClickListener;
    }

    @Override
    public MyBootomMarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_bootm_land_mark,
               parent,false);
        MyBootomMarkViewHolder viewHolder=new MyBootomMarkViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyBootomMarkViewHolder holder, final int position) {
            // Text color and background are set on every bind, so every row shares one look. Any
            // per-row highlight would also have to be set here, because holders are reused.
            holder.tv_dialog_title.setTextColor(mContext.getResources().getColor(R.color.text_6d7982));
            holder.tv_dialog_title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_t));
            holder.tv_dialog_title.setText(supportTypeList.get(position).supThisState);
            // The whole row view takes the click, whereas BootomLandMarkAdapter listens only on
            // the title view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Receives the position captured at bind time, with no null check on the
                    // listener.
                    mOnTitleClickListener.OnItemCheckListener(position);
                }
            });
    }

    @Override
    public int getItemCount() {
        return supportTypeList.size();
    }
    /**
     * Lets the host learn which supThisState entry was tapped, by its index in the list.
     */
    public interface OnTitleClickListener {
        void OnItemCheckListener(int position);
    }
    /**
     * Caches the single title view of the row layout.
     */
    static class MyBootomMarkViewHolder extends RecyclerView.ViewHolder{
        TextView tv_dialog_title;

        public MyBootomMarkViewHolder(View itemView) {
            super(itemView);
            tv_dialog_title=itemView.findViewById(R.id.tv_dialog_title);
        }
    }

}
