/*
 * Shows a list of support entries, each row with a creation time, a title and type text, plus a
 * horizontal nested list built from that entry's supportTypeList by BootomBractAdapter. The
 * adapter works directly on the list passed to its constructor, so setData and clear change the
 * caller's list too and then refresh every row. Tapping a row opens BraceCoordinateDetailsActivity
 * with that row's supportId and a projectName.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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

public class BraeCoordinateListAdapter extends RecyclerView.Adapter<BraeCoordinateListAdapter.MyLandMarkViewHolder> {

    private Context mContext;
    /**
     * This is the caller's instance, not a copy. It must be non-null because getItemCount reads
     * its size.
     */
    private List<BraceCoordListBean.ReValueBean.RetSupListBean> list;

    public BraeCoordinateListAdapter(Context mContext, List<BraceCoordListBean.ReValueBean.RetSupListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyLandMarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_brace_coordinate, parent, false);
        MyLandMarkViewHolder viewHolder = new MyLandMarkViewHolder(inflate);
        return viewHolder;
    }

    /**
     * Appends rather than replaces, so new entries follow the old ones. To show only a fresh page,
     * call clear first.
     */
    public void setData(List<BraceCoordListBean.ReValueBean.RetSupListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyLandMarkViewHolder holder, final int position) {
        holder.tv_start_time.setText(list.get(position).createTime);
        holder.tv_title.setText(list.get(position).supportTitle);
        holder.tv_desc.setText(list.get(position).supportTypes);
        // The nested entries of this row are captured here and handed to the inner adapter below.
        final List<BraceCoordListBean.ReValueBean.RetSupListBean.SupportTypeListBean>
                list1 = list.get(position).supportTypeList;
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BraceCoordinateDetailsActivity.class);
                // The click reads the list at the position captured when this row was bound.
                intent.putExtra("supportId", list.get(position).supportId);
                // projectName always comes from the first entry of the list, so every row sends
                // the same value whichever row was tapped.
                intent.putExtra("projectName", list.get(0).projectName);
                mContext.startActivity(intent);
            }
        });
        // A new horizontal layout manager and a new inner adapter are created on every bind, so a
        // recycled holder never keeps the previous entry's nested items.
        holder.item_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //底部栏目
        BootomBractAdapter bootomBractAdapter = new
                BootomBractAdapter(mContext, list1, new BootomBractAdapter.OnTitleClickListener() {

                    @Override
                    public void OnItemCheckListener(int position) {

                    }
                });
        holder.item_recyclerView.setAdapter(bootomBractAdapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class MyLandMarkViewHolder extends RecyclerView.ViewHolder {
        RecyclerView item_recyclerView;
        TextView tv_start_time;
        TextView tv_title;
        TextView tv_desc;
        LinearLayout ll_item;

        public MyLandMarkViewHolder(View itemView) {
            super(itemView);
            item_recyclerView = (RecyclerView) itemView.findViewById(R.id.item_recyclerView);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
