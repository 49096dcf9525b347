/*
 * Lists examine entries as single-line titles in the item_bootm_land_mark layout, each showing
 * examineTitle, and reports taps by position through OnTitleClickListener. It mirrors
 * BootomBractAdapter in structure. The caller owns the list, and the position passed back indexes
 * into it.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.bean.LandMarkListBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 描述:里程碑bottom_adapter
 */
public class BootomLandMarkAdapter extends RecyclerView.Adapter<BootomLandMarkAdapter.MyBootomMarkViewHolder> {

    private Context mContext;
    /**
     * The caller's list, read directly by every bind and by getItemCount.
     */
    private List<LandMarkListBean.ReValueBean.MilestoneListBean.ExamineListBean>examineList;
    private OnTitleClickListener mOnTitleClickListener;

    public BootomLandMarkAdapter(Context mContext,List<LandMarkListBean.ReValueBean.MilestoneListBean.ExamineListBean>list,      OnTitleClickListener mOnTitleClickListener)
    {
        this.mContext=mContext;
        this.examineList=list;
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
            // Color and background are applied on each bind, giving every row the same style even
            // after recycling.
            holder.tv_dialog_title.setTextColor(mContext.getResources().getColor(R.color.text_6d7982));
            holder.tv_dialog_title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_t));
            holder.tv_dialog_title.setText(examineList.get(position).examineTitle);
        // Only the title text view takes the click, so taps on the row outside it are not
        // reported.
        holder.tv_dialog_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position, and the listener must be non-null.
                mOnTitleClickListener.OnItemCheckListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return examineList.size();
    }
    /**
     * Tells the host which examine entry was tapped, by its list index.
     */
    public interface OnTitleClickListener {
        void OnItemCheckListener(int position);
    }
    static class MyBootomMarkViewHolder extends RecyclerView.ViewHolder{
        TextView tv_dialog_title;

        public MyBootomMarkViewHolder(View itemView) {
            super(itemView);
            tv_dialog_title=itemView.findViewById(R.id.tv_dialog_title);
        }
    }

}
