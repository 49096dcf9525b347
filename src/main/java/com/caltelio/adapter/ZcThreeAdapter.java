/*
 * Lists support requests for one project in a RecyclerView using the shared item_suggest row,
 * showing each request's creation time and title, and opens BraceCoordinateDetailsActivity for the
 * tapped request. The caller's list is used directly and sized by getItemCount.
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

import com.caltelio.bean.BraceCoordListBean;
import com.caltelio.view.activity.BraceCoordinateDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/*
 *
 *
 * 支撑坐标列表 支撑申请
 */

public class ZcThreeAdapter extends RecyclerView.Adapter<ZcThreeAdapter.MyTextViewHolder> {
    private Context mContext;
    /**
     * Held by reference. The click handler reads both the tapped entry and entry 0, which is safe
     * to index whenever at least one row exists.
     */
    private List<BraceCoordListBean.ReValueBean.RetSupListBean> list;

    public ZcThreeAdapter(Context mContext, List<BraceCoordListBean.ReValueBean.RetSupListBean> list) {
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
        // The time and title are shown as received.
        holder.tv_time.setText(list.get(position).createTime);
        holder.tv_desc.setText(list.get(position).supportTitle);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // supportId comes from the tapped entry, so rows for different requests open
                // different details while sharing one project name.
                Intent mIntent = new Intent(mContext, BraceCoordinateDetailsActivity.class);
                mIntent.putExtra("supportId", list.get(position).supportId);
                mIntent.putExtra("projectName", list.get(0).projectName);//项目名称取自第一项
                mContext.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches one row's time text, title text and clickable container.
     */
    static class MyTextViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time, tv_desc;
        LinearLayout ll_item;

        public MyTextViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            ll_item = itemView.findViewById(R.id.ll_item);

        }
    }


}
