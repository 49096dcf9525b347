/*
 * Shows each OrderDetailBean as one row of the same layout, putting the customer order name,
 * action class code and spec name into three TextViews. setDatas only keeps the list reference,
 * and until it is called the adapter reports zero rows.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.OrderDetailBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailHolder> {
    private List<OrderDetailBean> datas;
    private Context context;

    public OrderDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the RecyclerView; the caller must request a refresh after replacing the
     * list.
     */
    public void setDatas(List<OrderDetailBean> datas) {
        this.datas = datas;
    }

    @Override
    public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderDetailHolder holder, int position) {
        // Reads the list directly, so it relies on the same list getItemCount measured.
        OrderDetailBean orderDetailBean = datas.get(position);

        holder.tv_order_dalei.setText(orderDetailBean.custOrderName);
        holder.tv_order_type.setText(orderDetailBean.actionClassCd);
        holder.tv_form_name.setText(orderDetailBean.specName);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class OrderDetailHolder extends RecyclerView.ViewHolder {
        TextView tv_order_dalei;
        TextView tv_order_type;
        TextView tv_form_name;

        OrderDetailHolder(View itemView) {
            super(itemView);
            tv_order_dalei = itemView.findViewById(R.id.tv_order_dalei);
            tv_order_type = itemView.findViewById(R.id.tv_order_type);
            tv_form_name = itemView.findViewById(R.id.tv_form_name);
        }
    }
}
