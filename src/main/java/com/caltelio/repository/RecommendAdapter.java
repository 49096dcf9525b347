/*
 * Shows recommendation groups: each row gives a group title and a three-column grid of that
 * group's files, built by RecommendInfosAdapter from the row's dataList. Tapping rl_item opens
 * ZskListTjActivity with the group's name and id. setData appends to the list passed to the
 * constructor and clear empties it, each followed by a full refresh.
 */
package com.caltelio.repository;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelio.bean.Zsk_Tj_Beans;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 资料--推荐适配器
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.MyRecommendViewHolder> {
    private Context mContext;
    private List<Zsk_Tj_Beans.ReValueBean.ResListBean> list;

    public RecommendAdapter(Context mContext, List<Zsk_Tj_Beans.ReValueBean.ResListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Appends to the existing list rather than replacing it; use clear first to reload from
     * scratch.
     */
    public void setData(List<Zsk_Tj_Beans.ReValueBean.ResListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyRecommendViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend, viewGroup, false);
        MyRecommendViewHolder viewHolder = new MyRecommendViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyRecommendViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).titleName);

        // Each bind creates a new GridLayoutManager and a new inner adapter, so a recycled row's
        // grid is rebuilt from the current group; a group with 7 files shows grid rows of 3, 3 and
        // 1.
        holder.item_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<Zsk_Tj_Beans.ReValueBean.ResListBean.DataListBean> dataList = list.get(position).dataList;
        RecommendInfosAdapter adapter = new RecommendInfosAdapter(mContext, dataList);
        holder.item_recyclerView.setAdapter(adapter);

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZskListTjActivity.class);
                // Keys here are lowercase "name" and "id", unlike the "ID" key used for the detail
                // screen.
                intent.putExtra("name",list.get(position).titleName);
                intent.putExtra("id",list.get(position).id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    /**
     * Finds the title, the clickable area and the nested grid once per inflated row.
     */
    static class MyRecommendViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        RelativeLayout rl_item;
        RecyclerView item_recyclerView;
        public MyRecommendViewHolder(View itemView) {
            super(itemView);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
            rl_item=(RelativeLayout)itemView.findViewById(R.id.rl_item);
            item_recyclerView=(RecyclerView)itemView.findViewById(R.id.item_recyclerView);
        }
    }
}
