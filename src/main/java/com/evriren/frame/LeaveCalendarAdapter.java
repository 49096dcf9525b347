/*
 * Lists leave records for a calendar day. Each row is inflated from item_recycler_leave_event and
 * shows the record's leave type and its leaveRemake text. The caller supplies the context in the
 * constructor and the list through setDatas, which only stores the reference. A notify call must
 * follow setDatas for the view to refresh.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.LeaveCalendarBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 日历上的请假记录
 */

public class LeaveCalendarAdapter extends RecyclerView.Adapter<LeaveCalendarAdapter.LeaveCalendarHolder> {
    private Context context;
    private List<LeaveCalendarBean> datas;

    public LeaveCalendarAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<LeaveCalendarBean> datas) {
        this.datas = datas;
    }

    @Override
    public LeaveCalendarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeaveCalendarHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_leave_event, parent, false));
    }

    @Override
    public void onBindViewHolder(LeaveCalendarHolder holder, int position) {
        // There is no null check here. When datas is null, getItemCount returns 0, so RecyclerView
        // never asks to bind a position.
        LeaveCalendarBean leaveCalendarBean = datas.get(position);
        holder.tv_leave_type.setText(leaveCalendarBean.leaveType);
        holder.tv_leave_cause.setText(leaveCalendarBean.leaveRemake);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class LeaveCalendarHolder extends RecyclerView.ViewHolder {

        TextView tv_leave_type;
        TextView tv_leave_cause;

        LeaveCalendarHolder(View itemView) {
            super(itemView);
            tv_leave_type = (TextView) itemView.findViewById(R.id.tv_leave_type);
            tv_leave_cause = (TextView) itemView.findViewById(R.id.tv_leave_cause);
        }
    }
}
