/*
 * Binds project log entries to rows showing their creation time and details, and opens
 * LogDetailsActivity with the entry's logId when a row is tapped. The log list is held by
 * reference and must be non-null, since getItemCount returns its size directly.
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

import com.caltelio.bean.ProjectDetailsBean;
import com.caltelio.view.activity.LogDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.MyTextViewHolder> {
    private Context mContext;
    private List<ProjectDetailsBean.ReValueBean.LogListBean>logList;
    public TextAdapter(Context mContext, List<ProjectDetailsBean.ReValueBean.LogListBean> logList) {
        this.mContext=mContext;
        this.logList = logList;
    }

    @Override
    public MyTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             View view= LayoutInflater.from(mContext).inflate(R.layout.item_suggest,parent,false);
             MyTextViewHolder viewHolder=new MyTextViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTextViewHolder holder, final int position) {
        holder.tv_time.setText(logList.get(position).createTime);
        holder.tv_desc.setText(logList.get(position).logDetails);
        // The click reads the entry at the position fixed when this row was bound. The listener is
        // replaced on each bind, so a recycled row never keeps another entry's logId.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LogDetailsActivity.class);
                intent.putExtra("logId", logList.get(position).logId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return logList.size();
    }


    /**
     * Views are resolved once per holder, so each bind only sets text and the listener.
     */
    static class MyTextViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time,tv_desc;
        LinearLayout ll_item;
        public MyTextViewHolder(View itemView) {
            super(itemView);
            tv_time= (TextView) itemView.findViewById(R.id.tv_time);
            tv_desc= (TextView) itemView.findViewById(R.id.tv_desc);
            ll_item= (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
