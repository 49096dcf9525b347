/*
 * Lists customer orders from OrderListInfoBean in item_fragment_four rows. Each entry's order id,
 * status, serial number, staff name, accept time, channel and customer name are copied into text
 * views. Tapping a row opens ProdectOrderDetailsActivity with the row's custSoNumber, the same
 * value shown in tv_ls, so the detail screen receives the order that row displays.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.bean.OrderListInfoBean;
import com.caltelio.view.activity.ProdectOrderDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class FragmentFourAdapter extends RecyclerView.Adapter<FragmentFourAdapter.MyFourViewHolder> {


    private Context mContext;
    /**
     * Read directly by binding and getItemCount, so it must not be null.
     */
    private List<OrderListInfoBean.ReValueBean.CustOrderListBean> list;

    public FragmentFourAdapter(Context mContext, List<OrderListInfoBean.ReValueBean.CustOrderListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyFourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_four, parent, false);
        MyFourViewHolder viewHolder = new MyFourViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyFourViewHolder holder, final int position) {

        // Only the order id gets the fixed label prefix, and the other fields are shown as stored.
        // For order id 1001 the row reads the label followed by 1001.
        holder.tv_orderNumber.setText("订单：" + list.get(position).custOrderId);
        holder.tv_orderState.setText(list.get(position).statusName);
        holder.tv_ls.setText(list.get(position).custSoNumber);
        holder.tv_mc.setText(list.get(position).staffName);
        holder.tv_time.setText(list.get(position).acceptTime);
        holder.tv_cd.setText(list.get(position).channelName);
        holder.tv_kh_name.setText(list.get(position).custName);

        //跳转
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProdectOrderDetailsActivity.class);
                // Sent as the extra named custSoNumber, so the receiving activity must read it
                // under that key.
                intent.putExtra("custSoNumber", list.get(position).custSoNumber);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyFourViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderNumber, tv_orderState, tv_ls, tv_mc, tv_time, tv_cd, tv_kh_name;
        LinearLayout ll_item;

        public MyFourViewHolder(View itemView) {
            super(itemView);
            tv_orderNumber = (TextView) itemView.findViewById(R.id.tv_orderNumber);
            tv_orderState = (TextView) itemView.findViewById(R.id.tv_orderState);
            tv_ls = (TextView) itemView.findViewById(R.id.tv_ls);
            tv_mc = (TextView) itemView.findViewById(R.id.tv_mc);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_cd = (TextView) itemView.findViewById(R.id.tv_cd);
            tv_kh_name = (TextView) itemView.findViewById(R.id.tv_kh_name);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
