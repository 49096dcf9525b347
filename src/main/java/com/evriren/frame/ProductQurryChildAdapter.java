/*
 * Lists QurryInfoChildBean rows in one of two layouts. A bean whose type is "1" shows a title and
 * value pair; any other bean shows product name, status, and start and end dates. getItemViewType
 * picks the code from the bean, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills fields by holder class. setDatas must supply a list before any view type
 * is requested, because getItemViewType reads it directly.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.QurryInfoChildBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ProductQurryChildAdapter extends RecyclerView.Adapter
{
    /**
     * Codes passed from getItemViewType to onCreateViewHolder; any code other than FIRST_TYPE
     * produces the product layout.
     */
    private static final int FIRST_TYPE = 1;
    private static final int SECOND_TYPE = 2;
    private Context context;
    private List<QurryInfoChildBean> datas;

    public ProductQurryChildAdapter(Context context)
    {
        this.context = context;
    }

    public void setDatas(List<QurryInfoChildBean> datas)
    {
        this.datas= datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Example: a bean with type "1" gets FIRST_TYPE and item_recycler_chidinfo, while type
        // "2", null or any other value gets item_recycler_product_chidinfo.
        return viewType == FIRST_TYPE ? new TypeOneHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_chidinfo,parent,false))
                : new TypeTwoHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_product_chidinfo,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        QurryInfoChildBean qurryInfoChildBean = datas.get(position);
        // The holder's class, not the position, decides which fields are set; since the class came
        // from the same bean's type, the fields and layout match.
        if(holder instanceof TypeOneHolder)
        {
            ((TypeOneHolder)holder).tvTitle.setText(qurryInfoChildBean.title);
            ((TypeOneHolder)holder).tvValue.setText(qurryInfoChildBean.value);
        }
        else if(holder instanceof TypeTwoHolder)
        {
            ((TypeTwoHolder)holder).tvProductName.setText(qurryInfoChildBean.prodOfferName);
            ((TypeTwoHolder)holder).tvProductState.setText(qurryInfoChildBean.statusName);
            ((TypeTwoHolder)holder).tvStartTime.setText(qurryInfoChildBean.startDt);
            ((TypeTwoHolder)holder).tvEndTime.setText(qurryInfoChildBean.endDt);
        }
    }

    @Override
    public int getItemCount()
    {
        return datas!=null? datas.size():0;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Calling equals on the literal is null-safe, so a bean with no type becomes SECOND_TYPE
        // rather than failing.
        return "1".equals(datas.get(position).type) ? FIRST_TYPE : SECOND_TYPE;
    }

    private class TypeOneHolder extends RecyclerView.ViewHolder
    {
        TextView tvTitle;
        TextView tvValue;
        TypeOneHolder(View itemView)
        {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }

    private class TypeTwoHolder extends RecyclerView.ViewHolder
    {
        TextView tvProductName;
        TextView tvProductState;
        TextView tvStartTime;
        TextView tvEndTime;
        TypeTwoHolder(View itemView)
        {
            super(itemView);
            tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
            tvProductState = (TextView) itemView.findViewById(R.id.tv_product_state);
            tvStartTime = (TextView) itemView.findViewById(R.id.tv_start_time);
            tvEndTime = (TextView) itemView.findViewById(R.id.tv_end_time);
        }
    }
}
