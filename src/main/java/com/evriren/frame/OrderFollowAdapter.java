/*
 * Shows customer orders in a single-layout list: each row gives the formatted order number,
 * status, serial number, staff, acceptance time, channel and customer name from one CustOrderBean.
 * A click listener set through setOnOrderItemClickListener receives the tapped row's bean. Both
 * the listener and the list are only read during binding, so either one must be set before the
 * rows bind for it to apply.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.CustOrderBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.UIUtils;

import java.util.List;

public class OrderFollowAdapter extends RecyclerView.Adapter<OrderFollowAdapter.OrderFollowHolder> {
    /**
     * Checked during binding, not at tap time; may stay null, in which case rows get no click
     * handler.
     */
    private OnOrderItemClickListener listener;

    public interface OnOrderItemClickListener {
        void onOrderItemClickListener(CustOrderBean custOrderBean);
    }

    private List<CustOrderBean> datas;
    private Context context;

    public OrderFollowAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without notifying; null gives zero rows through getItemCount.
     */
    public void setDatas(List<CustOrderBean> datas) {
        this.datas = datas;
    }

    public void setOnOrderItemClickListener(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public OrderFollowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderFollowHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_recycler_order_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderFollowHolder holder, int position) {
        final CustOrderBean custOrderBean = datas.get(position);
        // Fills the order_num string resource with custOrderId through UIUtils.format, rather than
        // showing the bare id.
        holder.tvOrdernum.setText(UIUtils.format(R.string.order_num, custOrderBean.custOrderId));
        holder.tvOrderstate.setText(custOrderBean.statusName);
        holder.tvOrderserial.setText(custOrderBean.custSoNumber);
        holder.tvEmplyeename.setText(custOrderBean.staffName);
        holder.tvAcceptdate.setText(custOrderBean.acceptTime);
        holder.tvAcceptchannel.setText(custOrderBean.channelName);
        holder.tvCustomname.setText(custOrderBean.custName);

        // Rows bound before a listener is set stay unclickable until they are bound again. With no
        // listener, a recycled holder keeps any click handler it got on an earlier bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bean captured at bind time, the one shown in this row.
                    listener.onOrderItemClickListener(custOrderBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class OrderFollowHolder extends RecyclerView.ViewHolder {
        TextView tvOrdernum;
        TextView tvOrderstate;
        TextView tvOrderserial;
        TextView tvEmplyeename;
        TextView tvAcceptdate;
        TextView tvAcceptchannel;
        TextView tvCustomname;

        OrderFollowHolder(View itemView) {
            super(itemView);
            tvOrdernum = itemView.findViewById(R.id.tv_order_num);
            tvOrderstate = itemView.findViewById(R.id.tv_order_state);
            tvOrderserial = itemView.findViewById(R.id.tv_serial_num);
            tvEmplyeename = itemView.findViewById(R.id.tv_emplyee_name);
            tvAcceptdate = itemView.findViewById(R.id.tv_acceptance_time);
            tvAcceptchannel = itemView.findViewById(R.id.tv_acceptance_channel);
            tvCustomname = itemView.findViewById(R.id.tv_custom_name);
        }
    }
}
