/*
 * Feeds a RecyclerView with one row per DemoBean from the list given to the constructor, inflating
 * item_repository_infos for each row. setData and clearn change that same list in place and then
 * redraw every row, so the caller and the adapter share one list. Each row shows its bean's title,
 * and a fixed string resource highlighted by TextHighLight.matcherSearchContent with one fixed
 * keyword, so the description is the same on every row.
 */
package com.caltelio.repository;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.repository.bean.DemoBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 描述：知识信息搜索adapter
 */

public class SerchRepositoryInfosAdapter extends RecyclerView.Adapter<SerchRepositoryInfosAdapter.SerchRepositoryInfosViewHolder> {
    private Context mContext;
    private List<DemoBean> list;
    private RecyclerView recyclerView;


    public SerchRepositoryInfosAdapter(Context mContext, List<DemoBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    //添加数据
    public void setData(List<DemoBean> data) {
        // Appends instead of replacing, so the list grows with each call; use clearn first to show
        // only the new data.
        list.addAll(data);
        notifyDataSetChanged();
    }

    //清除数据
    public void clearn() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public SerchRepositoryInfosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_repository_infos, parent, false);
        SerchRepositoryInfosViewHolder viewHolder = new SerchRepositoryInfosViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SerchRepositoryInfosViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).title);
        // The description does not depend on position, so every row shows the same highlighted
        // text.
        holder.tv_desc.setText(TextHighLight.matcherSearchContent(mContext.getResources().getString(R.string.text1), new String[]{"李白"}));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class SerchRepositoryInfosViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tv_desc;
        LinearLayout ll_item;

        public SerchRepositoryInfosViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }
}
