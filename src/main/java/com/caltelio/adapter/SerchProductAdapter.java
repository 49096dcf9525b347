/*
 * Lists SIM records, showing IccId, simState and activateTime per row, and opens
 * AllProductManagementActivity for a tapped row. It keeps the caller's list. setData appends a
 * page and announces only the inserted range, while clear empties the list with a full refresh.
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

import com.caltelio.bean.SIM_Bean;
import com.caltelio.view.activity.AllProductManagementActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class SerchProductAdapter extends RecyclerView.Adapter<SerchProductAdapter.MySerchViewHolder> {
    private Context mContext;
    private List<SIM_Bean.ReValueBean.SimListBean> list;

    public SerchProductAdapter(Context mContext, List<SIM_Bean.ReValueBean.SimListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 加载更多设置数据(刷新adapter)
     */
    public void setData(List<SIM_Bean.ReValueBean.SimListBean> data) {
        // start is taken before addAll. With 8 rows and 4 new ones, positions 8 to 11 are reported
        // as inserted.
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public MySerchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_serch_product, parent, false);
        MySerchViewHolder viewHolder = new MySerchViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MySerchViewHolder holder, final int position) {
        holder.tv_number.setText(list.get(position).IccId);
        holder.tv_state.setText(list.get(position).simState);
        holder.tv_time.setText(list.get(position).activateTime);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AllProductManagementActivity.class);
                // The value stored under the key iccId is the entry's Msisdn field. The IccId
                // shown in tv_number is not sent.
                intent.putExtra("iccId",list.get(position).Msisdn);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the three text views and the tappable row container, found once per inflated layout.
     */
    static class MySerchViewHolder extends RecyclerView.ViewHolder {

        TextView tv_number;
        TextView tv_state;
        TextView tv_time;
        LinearLayout ll_item;
        public MySerchViewHolder(View itemView) {
            super(itemView);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }


}
