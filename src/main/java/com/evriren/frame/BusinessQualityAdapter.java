/*
 * Lists BusQualityBean entries in a RecyclerView, one row per bean showing a name and a value
 * followed by its unit. The list comes from setDatas and is read directly whenever rows are bound.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.BusQualityBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class BusinessQualityAdapter extends RecyclerView.Adapter<BusinessQualityAdapter.BusinessQualityHolder> {
    private Context context;
    private List<BusQualityBean> datas;

    public BusinessQualityAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<BusQualityBean> datas) {
        this.datas = datas;
    }

    @Override
    public BusinessQualityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusinessQualityHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_business_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(BusinessQualityHolder holder, int position) {
        BusQualityBean busQualityBean=datas.get(position);
        holder.tvName.setText(busQualityBean.targetName);
        // The unit is appended right after the value with no separator, so a value of 98.5 with
        // the unit % reads 98.5%.
        holder.tvValue.setText(busQualityBean.targetValue+busQualityBean.targetUnit);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDatas is called, yields zero rows rather than an exception.
        return (datas != null ? datas.size() : 0);
    }

    class BusinessQualityHolder extends RecyclerView.ViewHolder {

        TextView tvValue, tvName;

        BusinessQualityHolder(View itemView) {
            super(itemView);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
