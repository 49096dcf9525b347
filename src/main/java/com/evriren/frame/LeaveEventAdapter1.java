/*
 * Shows today's overtime entries with the same structure as the leave list: avatar or name, title,
 * and two detail lines for start and end time. Rows are inflated from
 * item_recycler_today_leave_enevt1. The caller sets the data and the click listener; setDatas
 * stores the list without notifying. Row clicks pass the OverEventBean to the listener.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evriren.bean.OverEventBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 今日加班
 */

public class LeaveEventAdapter1 extends RecyclerView.Adapter<LeaveEventAdapter1.LeaveEventHolder> {

    private Context context;
    private List<OverEventBean> datas;
    private OnEventItemClickListener listener;

    public LeaveEventAdapter1(Context context) {
        this.context = context;
    }

    public void setDatas(List<OverEventBean> datas) {
        this.datas = datas;
    }

    public void setOnEventItemClickListener(OnEventItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnEventItemClickListener {
        void onEventItemClickListener(OverEventBean leaveEventBean);
    }

    @Override
    public LeaveEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeaveEventHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_today_leave_enevt1, parent, false));
    }

    @Override
    public void onBindViewHolder(LeaveEventHolder holder, int position) {
        final OverEventBean leaveEventBean = datas.get(position);
        // Visibility is set in both branches because recycled holders keep it. With an image the
        // name is hidden; without one, the userName text is shown.
        if(TextUtils.isEmpty(leaveEventBean.imgPath)){
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText(leaveEventBean.userName);
        }else{
            holder.tv_name.setVisibility(View.GONE);
        }
        holder.sdv_head.setImageURI(leaveEventBean.imgPath);
        holder.tv_leave_title.setText(leaveEventBean.overTimeTitle);
        // Each time gets a fixed prefix, "开始时间 " (start time) or "结束时间 " (end time). A null time
        // prints as "null" after the prefix.
        holder.tv_leave_detail.setText("开始时间 "+leaveEventBean.startTime);
        holder.tv_leave_detail1.setText("结束时间 "+leaveEventBean.endTime);
        // The listener is attached only if one exists at bind time; rows bound earlier pick it up
        // on their next bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEventItemClickListener(leaveEventBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list, which also keeps onBindViewHolder's unchecked datas.get from
        // running.
        return datas != null ? datas.size() : 0;
    }

    class LeaveEventHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdv_head;
        TextView tv_name;
        TextView tv_leave_title;
        TextView tv_leave_detail;
        TextView tv_leave_detail1;

        LeaveEventHolder(View itemView) {
            super(itemView);
            sdv_head = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_leave_title = (TextView) itemView.findViewById(R.id.tv_leave_title);
            tv_leave_detail = (TextView) itemView.findViewById(R.id.tv_leave_detail);
            tv_leave_detail1 = (TextView) itemView.findViewById(R.id.tv_leave_detail1);
        }
    }

}
