/*
 * Shows a list of TravelEventBean entries, each row giving only the travel address and the remark
 * field. It holds whatever list setDatas receives, without notifying, and treats a null list as
 * empty.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.TravelEventBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 出行事由
 */
public class TravelEventAdapter extends RecyclerView.Adapter<TravelEventAdapter.TravelEventHolder> {
    private List<TravelEventBean> datas;
    private Context context;

    public TravelEventAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<TravelEventBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public TravelEventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TravelEventHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_travel_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TravelEventHolder holder, int position) {
        // Cannot be reached with a null list, because getItemCount reports zero until setDatas
        // supplies one.
        TravelEventBean travelEventBean = datas.get(position);
        holder.tvTraveladdr.setText(travelEventBean.travelAddress);
        holder.tvTravelcause.setText(travelEventBean.travelRemake);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class TravelEventHolder extends RecyclerView.ViewHolder {
        TextView tvTraveladdr;
        TextView tvTravelcause;

        /**
         * The field names differ from the view ids: tvTraveladdr is tv_travel_addr and
         * tvTravelcause is tv_travel_cause.
         */
        TravelEventHolder(View itemView) {
            super(itemView);
            tvTraveladdr = itemView.findViewById(R.id.tv_travel_addr);
            tvTravelcause = itemView.findViewById(R.id.tv_travel_cause);
        }
    }
}
