/*
 * Lists SimCardBean entries as rows showing the card's IccId, state text and activation time, and
 * passes a tapped row's bean to an optional OnSimItemClickListener. Data comes in through
 * setDatas, which swaps the reference without notifying the RecyclerView.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.SimCardBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class SimCardAdapter extends RecyclerView.Adapter<SimCardAdapter.SimCardHolder> {
    private Context context;
    private List<SimCardBean> datas;
    private OnSimItemClickListener listener;
    public SimCardAdapter(Context context) {
        this.context=context;
    }
    public void setDatas(List<SimCardBean> datas) {
        this.datas = datas;
    }
    public void setOnSimItemClickListener(OnSimItemClickListener listener){
        this.listener=listener;
    }
    @Override
    public SimCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimCardHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_sim_card,parent,false));
    }

    @Override
    public void onBindViewHolder(SimCardHolder holder, int position) {
        // Reached only with a non-null list, since getItemCount returns 0 while datas is null.
        final SimCardBean simCardBean=datas.get(position);
        holder.tvIccidnum.setText(simCardBean.IccId);
        holder.tvState.setText(simCardBean.simState);
        holder.tvDate.setText(simCardBean.activateTime);
        // No tap handler is attached unless the listener exists at bind time, so set it before the
        // first layout.
        if(listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSimItemClickListener(simCardBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null-safe count lets the adapter be attached before the card list arrives.
        return datas!=null?datas.size():0;
    }
    class  SimCardHolder extends RecyclerView.ViewHolder{
        TextView tvIccidnum,tvState,tvDate;
        SimCardHolder(View itemView) {
            super(itemView);
            tvIccidnum=(TextView)itemView.findViewById(R.id.tv_iccid_num);
            tvState=(TextView)itemView.findViewById(R.id.tv_state);
            tvDate=(TextView)itemView.findViewById(R.id.tv_date);
        }
    }
    /**
     * Receives the bean that was bound to the tapped row.
     */
    public interface OnSimItemClickListener{
       void onSimItemClickListener(SimCardBean simCardBean);
    }
}
