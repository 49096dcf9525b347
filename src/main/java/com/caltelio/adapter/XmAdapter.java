/*
 * Lists project milestones in a RecyclerView using the shared item_suggest row, showing each
 * milestone's creation time and title, and opens LandMarkDetailsActivity for a tapped milestone.
 * The list passed to the constructor is used directly rather than copied, so the caller owns it
 * and must notify the adapter after changing it.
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

import com.caltelio.bean.LandMarkListBean;
import com.caltelio.view.activity.LandMarkDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/*
 *
 *
 * 项目 适配器
 */

public class XmAdapter extends RecyclerView.Adapter<XmAdapter.MyTextViewHolder> {
    private Context mContext;
    /**
     * The same list object the caller passed in; its size is the row count.
     */
    private List<LandMarkListBean.ReValueBean.MilestoneListBean> list;

    public XmAdapter(Context mContext, List<LandMarkListBean.ReValueBean.MilestoneListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_suggest, parent, false);
        MyTextViewHolder viewHolder = new MyTextViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTextViewHolder holder, final int position) {
        // The creation time is shown as received, with no formatting.
        holder.tv_time.setText(list.get(position).createTime);
        holder.tv_desc.setText(list.get(position).milestoneTitle);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the milestone id is handed over; the detail screen gets nothing else from
                // this row.
                Intent mIntent = new Intent(mContext, LandMarkDetailsActivity.class);
                mIntent.putExtra("milestoneId", list.get(position).milestoneId);
                mContext.startActivity(mIntent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the time, description and clickable container of one item_suggest row.
     */
    static class MyTextViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time, tv_desc;
        LinearLayout ll_item;

        public MyTextViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }


}
