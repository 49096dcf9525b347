/*
 * Binds a list of TravelDataBean records to read-only rows, one per trip, with each field shown as
 * plain text. The caller hands over the list with setDatas and must refresh the RecyclerView
 * itself, because nothing here calls notify. A null list counts as empty, so no row is bound until
 * a list arrives.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.TravelDataBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class TravelDetailAdapter extends RecyclerView.Adapter<TravelDetailAdapter.TravelDetailHolder> {
    private List<TravelDataBean> datas;
    private Context context;

    public TravelDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only and sends no notify call, so rows already on screen keep their old
     * text until the caller asks for a refresh.
     */
    public void setDatas(List<TravelDataBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public TravelDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TravelDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_travel_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TravelDetailHolder holder, int position) {
        // The list is non-null here, because getItemCount returns 0 for a null list and then no
        // row is ever bound.
        TravelDataBean travelDataBean = datas.get(position);
        // The label number is one-based: it is the string resource with position + 1 appended, so
        // position 0 shows 1 and position 2 shows 3.
        holder.tv_detail_pos.setText(context.getString(R.string.travel_detail) + (position + 1));
        holder.tv_travel_type.setText(travelDataBean.travelType);
        holder.tv_travel_addr.setText(travelDataBean.travelAddress);
        holder.tv_start_time.setText(travelDataBean.startTime);
        holder.tv_end_time.setText(travelDataBean.endTime);
        holder.tv_fellow_people.setText(travelDataBean.peerUserName);
        holder.tv_travel_cause.setText(travelDataBean.travelRemake);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


    class TravelDetailHolder extends RecyclerView.ViewHolder {
        TextView tv_detail_pos;
        TextView tv_travel_type;
        TextView tv_travel_addr;
        TextView tv_start_time;
        TextView tv_end_time;
        TextView tv_fellow_people;
        TextView tv_travel_cause;

        /**
         * Each TextView is looked up once when the holder is created, so binding a row only sets
         * text and never searches the view tree again.
         */
        TravelDetailHolder(View itemView) {
            super(itemView);
            tv_detail_pos = itemView.findViewById(R.id.tv_detail_pos);
            tv_travel_type = itemView.findViewById(R.id.tv_travel_type);
            tv_travel_addr = itemView.findViewById(R.id.tv_travel_addr);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            tv_fellow_people = itemView.findViewById(R.id.tv_fellow_people);
            tv_travel_cause = itemView.findViewById(R.id.tv_travel_cause);
        }
    }
}
