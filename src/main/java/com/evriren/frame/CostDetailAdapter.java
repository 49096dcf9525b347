/*
 * Lists tiered cost rows, one per CostListBean, and copies six fields into the six TextViews of
 * the row layout: tier level, start and end value, unit, unit price and tier total. setDatas only
 * stores the list reference, so what is shown changes when the RecyclerView rebinds. A null list
 * gives zero rows.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.LadderCostBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class CostDetailAdapter extends RecyclerView.Adapter<CostDetailAdapter.CostDetailHolder>{

    private Context context;
    /**
     * Nested bean type taken from the cost response; each element fills one row.
     */
    private List<LadderCostBean.ReValueBean.CostListBean> datas;

    public CostDetailAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<LadderCostBean.ReValueBean.CostListBean> datas) {
        this.datas = datas;
    }

    @Override
    public CostDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CostDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_cost_details, parent, false));
    }

    @Override
    public void onBindViewHolder(CostDetailHolder holder, int position) {

        // The bean's fields are handed to setText as they are, with no formatting or null check
        // here.
        LadderCostBean.ReValueBean.CostListBean costListBean = datas.get(position);
        holder.tv_ladder.setText(costListBean.ladderLevel);
        holder.tv_start_flow.setText(costListBean.startParam);
        holder.tv_end_flow.setText(costListBean.endParam);
        holder.tv_unit.setText(costListBean.unit);
        holder.tv_unit_price.setText(costListBean.unitPrice);
        holder.tv_ladder_cost.setText(costListBean.priceTotal);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so datas.get is never reached.
        return datas!=null?datas.size():0;
    }

    /**
     * Looks up the six TextViews once per inflated row, so binding only sets text.
     */
    class CostDetailHolder extends RecyclerView.ViewHolder {

        TextView tv_ladder;
        TextView tv_start_flow;
        TextView tv_end_flow;
        TextView tv_unit;
        TextView tv_unit_price;
        TextView tv_ladder_cost;
        CostDetailHolder(View itemView) {
            super(itemView);
            tv_ladder = (TextView) itemView.findViewById(R.id.tv_ladder);
            tv_start_flow = (TextView) itemView.findViewById(R.id.tv_start_flow);
            tv_end_flow = (TextView) itemView.findViewById(R.id.tv_end_flow);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
            tv_unit_price = (TextView) itemView.findViewById(R.id.tv_unit_price);
            tv_ladder_cost = (TextView) itemView.findViewById(R.id.tv_ladder_cost);
        }
    }
}
