/*
 * Shows milestones as rows with a start time, title and remark. Each row also holds a horizontal
 * RecyclerView of that milestone's examine entries, drawn by BootomLandMarkAdapter. Tapping a row
 * opens LandMarkDetailsActivity with the milestone's id and the one project name given to the
 * constructor, which is the same for every row. setData appends to the caller's list and clear
 * empties it, and both then refresh all rows.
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

import com.caltelio.bean.LandMarkListBean;
import com.caltelio.view.activity.LandMarkDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class LandMarkAdapter extends RecyclerView.Adapter<LandMarkAdapter.MyLandMarkViewHolder> {
    private Context mContext;
    private List<LandMarkListBean.ReValueBean.MilestoneListBean> list;
    /**
     * A single project name shared by all milestones in this list and passed unchanged with each
     * row tap.
     */
    private String projectName;

    public LandMarkAdapter(Context mContext, List<LandMarkListBean.ReValueBean.MilestoneListBean> list, String projectName) {
        this.mContext = mContext;
        this.list = list;
        this.projectName = projectName;
    }

    @Override
    public MyLandMarkViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //2.绑定组件布局
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_land_mark, parent, false);
        MyLandMarkViewHolder viewHolder = new MyLandMarkViewHolder(inflate);
        return viewHolder;
    }

    /**
     * Appends to the list, not a replacement. Example: with 5 milestones, setData with 3 gives 8
     * rows.
     */
    public void setData(List<LandMarkListBean.ReValueBean.MilestoneListBean> data) {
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
        holder.tv_title.setText(list.get(position).milestoneTitle);
        holder.tv_desc.setText(list.get(position).milestoneRemake);
        // The inner list is handed straight to the nested adapter, so that adapter reads the same
        // list this entry holds.
        List<LandMarkListBean.ReValueBean.MilestoneListBean.ExamineListBean> examineList = list.get(position).examineList;

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The milestone id is read at click time through the position captured at bind.
                Intent intent = new Intent(mContext, LandMarkDetailsActivity.class);
                intent.putExtra("milestoneId", list.get(position).milestoneId);
                intent.putExtra("projectName", projectName);
                mContext.startActivity(intent);
            }
        });
        //底部适配器
        holder.item_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The inner callback's body is empty, so an item check reported by the nested adapter
        // causes no action here.
        BootomLandMarkAdapter bootomLandMarkAdapter = new BootomLandMarkAdapter(mContext, examineList, new BootomLandMarkAdapter.OnTitleClickListener() {

            @Override
            public void OnItemCheckListener(int position) {
            }
        });
        holder.item_recyclerView.setAdapter(bootomLandMarkAdapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // 定义Viewholder ，引用布局内的组件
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
