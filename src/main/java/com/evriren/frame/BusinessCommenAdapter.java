/*
 * Feeds a RecyclerView rows that each show two title-and-value pairs from a BusinessDevBean, one
 * pair on the left and one on the right. The caller supplies the list through setDatas, and the
 * adapter reads it again on every bind.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.BusinessDevBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class BusinessCommenAdapter extends RecyclerView.Adapter<BusinessCommenAdapter.BusinessCommenHolder> {
    private Context context;
    private List<BusinessDevBean> datas;

    public BusinessCommenAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, so later changes to that list
     * appear on the next bind.
     */
    public void setDatas(List<BusinessDevBean> datas) {
        this.datas = datas;
    }

    @Override
    public BusinessCommenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row to the parent itself.
        return new BusinessCommenHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_business_commen, parent, false));
    }

    @Override
    public void onBindViewHolder(BusinessCommenHolder holder, int position) {
        // Assumes setDatas has been given a list; while datas is null getItemCount reports zero
        // rows, so no bind reaches this line.
        BusinessDevBean businessDevBean = datas.get(position);
        holder.tvLeftname.setText(businessDevBean.title);
        holder.tvLeftvalue.setText(businessDevBean.value);
        holder.tvRightname.setText(businessDevBean.title2);
        holder.tvRightvalue.setText(businessDevBean.value2);
    }

    @Override
    public int getItemCount() {
        return (datas != null ? datas.size() : 0);
    }

    class BusinessCommenHolder extends RecyclerView.ViewHolder {

        TextView tvLeftname, tvLeftvalue, tvRightname, tvRightvalue;

        BusinessCommenHolder(View itemView) {
            super(itemView);
            tvLeftname = (TextView) itemView.findViewById(R.id.tv_left_name);
            tvLeftvalue = (TextView) itemView.findViewById(R.id.tv_left_value);
            tvRightname = (TextView) itemView.findViewById(R.id.tv_right_name);
            tvRightvalue = (TextView) itemView.findViewById(R.id.tv_right_value);
        }
    }
}
