/*
 * Lists overtime records for a calendar day, reusing the leave-event row layout and relabelling
 * its two caption views. Each row shows the overtime amount with an hours suffix and the overtime
 * remark. The list comes from setDatas, which stores the reference without notifying.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.LeaveCalendarBean1;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 日历上的加班记录
 */

public class LeaveCalendarAdapter1 extends RecyclerView.Adapter<LeaveCalendarAdapter1.LeaveCalendarHolder> {
    private Context context;
    private List<LeaveCalendarBean1> datas;

    public LeaveCalendarAdapter1(Context context) {
        this.context = context;
    }

    public void setDatas(List<LeaveCalendarBean1> datas) {
        this.datas = datas;
    }

    @Override
    public LeaveCalendarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeaveCalendarHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_leave_event, parent, false));
    }

    @Override
    public void onBindViewHolder(LeaveCalendarHolder holder, int position) {
        // As in the leave adapter, binding relies on getItemCount returning 0 for a null list.
        LeaveCalendarBean1 leaveCalendarBean = datas.get(position);
        // Appends "小时" (hours) to the value, so "2" shows as "2小时"; a null value becomes "null小时"
        // through string concatenation.
        holder.tv_leave_type.setText(leaveCalendarBean.overTimeDate+"小时");
        holder.tv_leave_cause.setText(leaveCalendarBean.overTimeRemake);
        // The captions are written on every bind, replacing whatever the shared layout holds. They
        // read "加班时长" (overtime duration) and "加班原因" (overtime reason) instead of leave labels.
        holder.tv_one.setText("加班时长");
        holder.tv_two.setText("加班原因");
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class LeaveCalendarHolder extends RecyclerView.ViewHolder {

        TextView tv_leave_type;
        TextView tv_leave_cause;
        TextView tv_one;
        TextView tv_two;

        LeaveCalendarHolder(View itemView) {
            super(itemView);
            tv_leave_type = (TextView) itemView.findViewById(R.id.tv_leave_type);
            tv_leave_cause = (TextView) itemView.findViewById(R.id.tv_leave_cause);
            tv_one = (TextView) itemView.findViewById(R.id.tv_one);
            tv_two = (TextView) itemView.findViewById(R.id.tv_two);
        }
    }
}
