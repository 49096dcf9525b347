/*
 * Shows cost explanation entries as rows of name and value. The first entry acts as a heading: its
 * name uses larger text and its value view is hidden. Every later row shows both name and value at
 * a smaller size. A null list gives zero rows.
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

public class CostIntroductionAdapter extends RecyclerView.Adapter<CostIntroductionAdapter.CostIntroductionHolder>{
    private Context context;
    private List<LadderCostBean.ReValueBean.ExplainListBean> datas;

    public CostIntroductionAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<LadderCostBean.ReValueBean.ExplainListBean> datas) {
        this.datas = datas;
    }

    @Override
    public CostIntroductionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CostIntroductionHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_cost_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(CostIntroductionHolder holder, int position) {
        LadderCostBean.ReValueBean.ExplainListBean explainListBean = datas.get(position);
        // Both branches set the text size and the value visibility, because a recycled holder
        // keeps the previous row's settings. A heading holder reused for position 2 must have its
        // value shown again.
        if (position==0){
            holder.tvName.setText(explainListBean.name);
            // The one-argument setTextSize uses scaled pixels: 19 for the heading and 17 for the
            // other rows.
            holder.tvName.setTextSize(19);
            holder.tvValue.setVisibility(View.GONE);
        }else{
            holder.tvName.setText(explainListBean.name);
            holder.tvName.setTextSize(17);
            // The heading branch never sets tvValue's text; it only hides the view.
            holder.tvValue.setText(explainListBean.value);
            holder.tvValue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }

    class CostIntroductionHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvValue;
        CostIntroductionHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
