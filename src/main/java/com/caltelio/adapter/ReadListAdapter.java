/*
 * Shows one row per project log group: the project name plus the first entry of that project's
 * logList, giving its period, creation time, initiator and details. The adapter holds the caller's
 * list, which setData appends to and clear empties, each followed by a full notifyDataSetChanged.
 * Three tap targets lead to different screens: the row opens the first log's details, the list
 * link opens LogListActivity, and the project name opens ProjectDetailsActivity. Each is keyed by
 * an id from the bound entry.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelio.bean.LookBean;
import com.caltelio.view.activity.LogDetailsActivity;
import com.caltelio.view.activity.LogListActivity;
import com.caltelio.view.activity.ProjectDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ReadListAdapter extends RecyclerView.Adapter<ReadListAdapter.MyPopViewHolder> {
    public Context mContext;
    private List<LookBean.ReValueBean.LogInfosBean> list;

    /**
     * Stores the caller's list itself, so later setData and clear calls change that list too.
     */
    public ReadListAdapter(Context mContex, List<LookBean.ReValueBean.LogInfosBean> list) {
        mContext = mContex;
        this.list = list;
    }

    /**
     * 加载更多设置数据(刷新adapter)
     */
    public void setData(List<LookBean.ReValueBean.LogInfosBean> data) {
        // Appends and redraws every row. With 20 rows and 10 new ones, all 30 are rebound, not
        // only the new range.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        // A full notify is needed after clearing, because no range remains to report.
        notifyDataSetChanged();
    }

    @Override
    public MyPopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_read, parent, false);
        MyPopViewHolder viewHolder = new MyPopViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyPopViewHolder holder, final int position) {
        // Set before the logList branch because the name shows whether or not logs exist.
        holder.tv_project_name.setText(list.get(position).projectName);
        // An empty logList empties the time, name and description views, so a recycled row shows
        // no other project's log.
        if (list.get(position).logList.size() > 0){
            // Only index 0 of logList is shown. The period is startTime and endTime joined by a
            // fixed separator string.
            holder.tv_startandend_time.setText(list.get(position).logList.get(0).startTime+"至"+list.get(position).logList.get(0).endTime);
            holder.tv_project_time.setText(list.get(position).logList.get(0).createTime);
            holder.tv_name.setText(list.get(position).logList.get(0).initiatorName);
            holder.tv_desc.setText(list.get(position).logList.get(0).logDetails);
        } else {
            holder.tv_startandend_time.setText("");
            holder.tv_project_time.setText("");
            holder.tv_name.setText("");
            holder.tv_desc.setText("");
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks again for a first log at click time. With an empty logList the tap does
                // nothing, since there is no logId to pass.
                if (list.get(position).logList.size() > 0){
                    Intent intent =new Intent(mContext, LogDetailsActivity.class);
                    intent.putExtra("logId",list.get(position).logList.get(0).logId);
                    mContext.startActivity(intent);
                }
            }
        });
        holder.tv_rzList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the project's full log list whether or not logList had entries, so
                // projects without a first log are still reachable.
                Intent intet = new Intent(mContext, LogListActivity.class);
                intet.putExtra("projectId",list.get(position).projectId);
                mContext.startActivity(intet);
            }
        });
        holder.tv_project_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intet = new Intent(mContext, ProjectDetailsActivity.class);
                intet.putExtra("projectId",list.get(position).projectId);
                mContext.startActivity(intet);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views once per inflated layout, keyed by their layout ids.
     */
    static class MyPopViewHolder extends RecyclerView.ViewHolder {

        TextView tv_project_name;
        TextView tv_project_time;
        TextView tv_name;
        TextView tv_startandend_time;
        TextView tv_desc;
        TextView tv_rzList;
        RelativeLayout rl_title_item;
        LinearLayout ll_item;

        public MyPopViewHolder(View itemView) {
            super(itemView);
            tv_project_name = (TextView) itemView.findViewById(R.id.tv_project_name);
            tv_project_time = (TextView) itemView.findViewById(R.id.tv_project_time);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_startandend_time = (TextView) itemView.findViewById(R.id.tv_startandend_time);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_rzList = (TextView) itemView.findViewById(R.id.tv_rzList);
            rl_title_item = (RelativeLayout) itemView.findViewById(R.id.rl_title_item);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

}
