/*
 * Lists work logs, one item_log row per entry, and opens LogDetailsActivity for the tapped log.
 * setData appends entries to the held list and clear empties it. Both change the list passed to
 * the constructor in place, so that list must be mutable and the caller sees the same contents. A
 * refresh has to call clear before setData, or the old rows stay in front of the new ones.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.bean.LogsBean;
import com.caltelio.view.activity.LogDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class LogListAdapter extends RecyclerView.Adapter<LogListAdapter.MyLogViewHolder> {

    public Context mContext;
    private List<LogsBean.ReValueBean.LogListBean> list;

    public LogListAdapter(Context mContex, List<LogsBean.ReValueBean.LogListBean> list) {
        this.mContext = mContex;
        this.list = list;
    }

    public void setData(List<LogsBean.ReValueBean.LogListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();

    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_log, parent, false);
        MyLogViewHolder viewHolder = new MyLogViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyLogViewHolder holder, final int position) {
        // Start and end are joined with 至. For example, startTime 09:00 and endTime 18:00 show as
        // 09:00至18:00.
        holder.tv_startandend_time.setText(list.get(position).startTime + "至" + list.get(position).endTime);
        holder.tv_project_time.setText(list.get(position).createTime);
        holder.tv_name.setText(list.get(position).initiatorName);
        holder.tv_desc.setText(list.get(position).logDetails);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LogDetailsActivity.class);
                // Only the id travels in the intent. No other field of this entry is passed to the
                // detail screen.
                intent.putExtra("logId", list.get(position).logId);
                // startActivity without FLAG_ACTIVITY_NEW_TASK is only valid when mContext is an
                // Activity.
                mContext.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyLogViewHolder extends RecyclerView.ViewHolder {
        TextView tv_project_name, tv_project_time, tv_name, tv_startandend_time, tv_desc;
        LinearLayout ll_item;

        public MyLogViewHolder(View itemView) {
            super(itemView);
            tv_project_name = (TextView) itemView.findViewById(R.id.tv_project_name);
            tv_project_time = (TextView) itemView.findViewById(R.id.tv_project_time);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_startandend_time = (TextView) itemView.findViewById(R.id.tv_startandend_time);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
