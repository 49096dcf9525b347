/*
 * Builds a two-level list. Each outer row shows a QurryInfoBean's headLine and hosts a nested
 * RecyclerView that lists that bean's childBeanList through ProductQurryChildAdapter. A new layout
 * manager and child adapter are built on every bind. This way a recycled row's inner list always
 * matches the bean at its current position.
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

public class ProductQurryAdapter extends RecyclerView.Adapter<ProductQurryAdapter.CustomQurryHolder>
{
     private Context context;
     private List<QurryInfoBean> datas;
     public void setDatas(List<QurryInfoBean> datas)
     {
         this.datas = datas;
     }

    public ProductQurryAdapter(Context context)
    {
        this.context = context;
    }
    @Override
    public CustomQurryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomQurryHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_custom_info,parent,false));
    }

    @Override
    public void onBindViewHolder(CustomQurryHolder holder, int position) {
        QurryInfoBean qurryInfoBean = datas.get(position);
        holder.tvOutTitile.setText(qurryInfoBean.headLine);

        // Vertical scrolling is switched off on the inner manager, so the nested list does not
        // take vertical scroll gestures away from the outer list.
        LinearLayoutManager manager = new LinearLayoutManager(context){public boolean canScrollVertically() { return false;} };
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // The child list is handed over before setAdapter, so the inner adapter already has its
        // data when the nested view first asks for a count.
        ProductQurryChildAdapter adapter = new ProductQurryChildAdapter(context);
        adapter.setDatas(qurryInfoBean.childBeanList);

        holder.rvInfos.setLayoutManager(manager);
        holder.rvInfos.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


    class CustomQurryHolder extends RecyclerView.ViewHolder{
        private TextView tvOutTitile;
        private RecyclerView rvInfos;

        public CustomQurryHolder(View itemView)
        {
            super(itemView);
            tvOutTitile = (TextView) itemView.findViewById(R.id.tv_info_name);
            rvInfos = (RecyclerView) itemView.findViewById(R.id.rv_infos);
        }
    }
}
