/*
 * Shows grouped query results. Each QurryInfoBean becomes a row with a headline and a nested
 * RecyclerView that lists the bean's childBeanList through CustomQurryChildAdapter. Every bind
 * builds a new layout manager and a new child adapter for the row's inner list, so a recycled row
 * shows the children of its new position. A null outer list gives zero rows.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.QurryInfoBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 客户查询
 */
public class CustomQurryAdapter extends RecyclerView.Adapter<CustomQurryAdapter.CustomQurryHolder>{

    private Context context;
    private List<QurryInfoBean> datas;

    public CustomQurryAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<QurryInfoBean> datas) {
        this.datas = datas;
    }

    @Override
    public CustomQurryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomQurryHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_custom_info, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomQurryHolder holder, int position) {
        QurryInfoBean qurryInfoBean = datas.get(position);
        holder.tvOutTitile.setText(qurryInfoBean.headLine);

        // This override returns false for vertical scrolling, so the inner list does not scroll
        // vertically on its own.
        LinearLayoutManager manager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // A fresh child adapter for each bind means the inner list never keeps data from the row
        // that used this holder before.
        CustomQurryChildAdapter adapter = new CustomQurryChildAdapter(context);
        adapter.setDatas(qurryInfoBean.childBeanList);

        // The manager must be set along with the adapter, since a RecyclerView without a layout
        // manager lays out no children.
        holder.rvInfos.setLayoutManager(manager);
        holder.rvInfos.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }

    class CustomQurryHolder extends RecyclerView.ViewHolder{
        TextView tvOutTitile;
        RecyclerView rvInfos;

        /**
         * rvInfos is the inner list, and each bind gives it a new manager and adapter.
         */
        public CustomQurryHolder(View itemView) {
            super(itemView);
            tvOutTitile = (TextView) itemView.findViewById(R.id.tv_info_name);
            rvInfos = (RecyclerView) itemView.findViewById(R.id.rv_infos);
        }
    }
}
