/*
 * Builds a fixed table of six business metrics. Each row shows one title from leftTitles, a
 * coloured marker chosen by row index, and a GridView filled by a MyGradViewAdapter that receives
 * the row index. The row count comes only from leftTitles and not from any data, so the titles,
 * the marker switch and the inner adapter are kept in step purely by position.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

public class BusinessQualityAdapter extends RecyclerView.Adapter<BusinessQualityAdapter.MyBusinessQualityViewHolder> {

    /**
     * Row order matters: indexes 0 to 5 here line up with the bg_zt_0 to bg_zt_5 markers in
     * onBindViewHolder and with the position passed to MyGradViewAdapter.
     */
    private String[] leftTitles = {"ARPU值", "出账收入", "户均流量(DOU)",
            "流量单价(元/M)", "欠费用户数", "欠费客户数"};
    private Context mContext;

    public BusinessQualityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MyBusinessQualityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_quality, parent, false);
        MyBusinessQualityViewHolder viewHolder = new MyBusinessQualityViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyBusinessQualityViewHolder holder, int position) {
        holder.tv_left_name.setText(leftTitles[position]);
        // Each of the six positions has a case. A title added beyond index 5 would match no case,
        // and a recycled holder would then keep whatever marker it showed before.
        switch (position) {
            case 0:
                holder.view_dian.setBackground(mContext.getResources().getDrawable(R.drawable.bg_zt_0));
                break;
            case 1:
                holder.view_dian.setBackground(mContext.getResources().getDrawable(R.drawable.bg_zt_1));
                break;
            case 2:
                holder.view_dian.setBackground(mContext.getResources().getDrawable(R.drawable.bg_zt_2));
                break;
            case 3:
                holder.view_dian.setBackground(mContext.getResources().getDrawable(R.drawable.bg_zt_3));
                break;
            case 4:
                holder.view_dian.setBackground(mContext.getResources().getDrawable(R.drawable.bg_zt_4));
                break;
            case 5:
                holder.view_dian.setBackground(mContext.getResources().getDrawable(R.drawable.bg_zt_5));
                break;
        }
        // A new grid adapter is made on each bind and keyed only by position. For example, row 2
        // (户均流量(DOU)) gets MyGradViewAdapter(mContext, 2).
        MyGradViewAdapter myGradViewAdapter = new MyGradViewAdapter(mContext, position);
        holder.myGridView.setAdapter(myGradViewAdapter);
    }

    @Override
    public int getItemCount() {
        // This is 6 with the current titles.
        return leftTitles.length;
    }

    static class MyBusinessQualityViewHolder extends RecyclerView.ViewHolder {

        GridView myGridView;
        View view_dian;
        TextView tv_left_name, tv_left_number;

        public MyBusinessQualityViewHolder(View itemView) {
            super(itemView);
            myGridView = (GridView) itemView.findViewById(R.id.myGridView);
            view_dian = itemView.findViewById(R.id.view_dian);
            tv_left_name = (TextView) itemView.findViewById(R.id.tv_left_name);
            tv_left_number = (TextView) itemView.findViewById(R.id.tv_left_number);
        }
    }
}
