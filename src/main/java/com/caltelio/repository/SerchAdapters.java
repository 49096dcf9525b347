/*
 * Feeds search results into a RecyclerView, one row per result, showing each result's name and
 * description. Both texts go through TextHighLight.matcherSearchContent together with the current
 * search keyword. Tapping a row opens RepositoryDetailsActivity with that row's id and file name.
 * The owner adds pages with setData and empties the adapter with clear, so the list passed to the
 * constructor is the one that grows across pages.
 */
package com.caltelio.repository;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.repository.bean.SerchBeans;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class SerchAdapters extends RecyclerView.Adapter<SerchAdapters.SerchRepositoryInfosViewHolder> {

    /**
     * Backing rows. This is the list handed to the constructor, and setData appends to it, so it
     * must be a mutable list.
     */
    private List<SerchBeans.ReValueBean.ListBean> list;
    private Context mContext;
    /**
     * Search keyword used when binding every row. setData replaces it, so rows bound after that
     * call use the newer keyword.
     */
    private String infos;

    public SerchAdapters(Context mContext, List<SerchBeans.ReValueBean.ListBean> list, String infos) {
        this.mContext = mContext;
        this.list = list;
        this.infos = infos;
    }

    /**
     * Appends a page of results rather than replacing them, and records the keyword for later
     * binds. The keyword is assigned after notifyDataSetChanged, but rows are rebound on a later
     * layout pass, so they still read the new value.
     */
    public void setData(List<SerchBeans.ReValueBean.ListBean> list, String infos) {
        this.list.addAll(list);
        notifyDataSetChanged();
        this.infos = infos;
    }

    public void clear() {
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
    public void onBindViewHolder(SerchRepositoryInfosViewHolder holder, final int position) {
        // The keyword is wrapped in a one-element array because matcherSearchContent takes an
        // array of keywords.
        holder.tvTitle.setText(TextHighLight.matcherSearchContent(list.get(position).fileName, new String[]{infos}));
        holder.tv_desc.setText(TextHighLight.matcherSearchContent(list.get(position).fileDesc, new String[]{infos}));
        // The listener reads the row at the position captured when the row was bound, and uses
        // that row's id and fileName as extras.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RepositoryDetailsActivity.class);
                intent.putExtra("ID", list.get(position).id);
                intent.putExtra("FILE_NAME", list.get(position).fileName);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class SerchRepositoryInfosViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tv_desc;
        LinearLayout ll_item;

        public SerchRepositoryInfosViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
