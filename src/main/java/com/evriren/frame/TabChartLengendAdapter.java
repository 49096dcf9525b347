/*
 * Draws a chart legend in which each TabLengendBean becomes a row with a title and a colored
 * swatch. The swatch color comes from the bean's color string.
 */
package com.evriren.frame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.TabLengendBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class TabChartLengendAdapter extends RecyclerView.Adapter<TabChartLengendAdapter.ChartLengendHolder> {
    private Context context;
    private List<TabLengendBean>datas;
    public TabChartLengendAdapter(Context context){
        this.context=context;
    }
    public void setDatas(List<TabLengendBean>datas){
        this.datas=datas;
    }
    @Override
    public ChartLengendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChartLengendHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_chart_lengend,parent,false));
    }

    @Override
    public void onBindViewHolder(ChartLengendHolder holder, int position) {
        TabLengendBean tabLengendBean=datas.get(position);
        holder.tvTitle.setText(tabLengendBean.indexTitle);
        // mutate() gives this view its own drawable state; without it, changing the color could
        // recolor every view that shares the same background resource. The cast requires the
        // swatch background to be a GradientDrawable, such as a shape drawable.
        GradientDrawable myGrad1 = (GradientDrawable) holder.view.getBackground().mutate();
        // parseColor accepts "#RRGGBB", "#AARRGGBB" and some color names; e.g. "#FF0000" paints
        // the swatch red. An unknown string throws IllegalArgumentException.
        myGrad1.setColor(Color.parseColor(tabLengendBean.color));
    }

    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }
    class  ChartLengendHolder extends RecyclerView.ViewHolder{
        View view;
        TextView tvTitle;
        ChartLengendHolder(View itemView) {
            super(itemView);
            view=itemView.findViewById(R.id.view_shape);
            tvTitle=(TextView)itemView.findViewById(R.id.tv_title);
        }
    }
}
