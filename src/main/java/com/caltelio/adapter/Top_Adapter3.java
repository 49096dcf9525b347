/*
 * Renders each TbInfoBean as a titled line chart, with the entry's labels on the x axis and its
 * values plotted in list order. Chart setup is handed to AndroidChartUtils. onBindViewHolder calls
 * it in a fixed order: initialise the chart, set the x labels, set the y axis from the data's
 * maximum, then pass in the entries.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.caltelio.bean.CpInfosBean;
import com.caltelio.utils.AndroidChartUtils;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Top_Adapter3 extends RecyclerView.Adapter<Top_Adapter3.MyTopViewHolder> {

    private Context mContext;
    private List<CpInfosBean.ReValueBean.TbInfoBean> tbInfoList;

    public Top_Adapter3(Context mContext, List<CpInfosBean.ReValueBean.TbInfoBean> tbInfoList) {
        this.mContext = mContext;
        this.tbInfoList = tbInfoList;
    }

    @Override
    public MyTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyTopViewHolder viewHolder;
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_recycler3, parent, false);
        viewHolder = new MyTopViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTopViewHolder holder, int position) {
        // The title is the ratio name, a colon and the max count, so name "A" with count 12 gives
        // "A:12".
        holder.tv_title.setText(tbInfoList.get(position).ratioName + ":" + tbInfoList.get(position).ratioMaxCount);
        //设置图表
        AndroidChartUtils.initChart1(holder.lineChart);
        List<String> xTitle = tbInfoList.get(position).ratioInfo.x;
        List<Entry> mValues = new ArrayList<>();
        // Each value becomes an Entry whose x is its index, so values 3.0 and 7.5 become (0, 3.0)
        // and (1, 7.5).
        for (int i = 0; i < tbInfoList.get(position).ratioInfo.value.size(); i++) {
            mValues.add(new Entry(i, tbInfoList.get(position).ratioInfo.value.get(i)));
        }
        AndroidChartUtils.setXDate(holder.lineChart, xTitle);
        // Guarded because Collections.max throws on an empty list. For the two values above it
        // passes maximum 7.5, then 0 and the entry count 2.
        if (tbInfoList.get(position).ratioInfo.value.size() > 0)
            AndroidChartUtils.setYAxisGone(holder.lineChart, getMaxValue(tbInfoList.get(position).ratioInfo.value), 0, mValues.size());
        AndroidChartUtils.setChartData(holder.lineChart, mValues);
    }

    @Override
    public int getItemCount() {
        return tbInfoList.size();
    }

    static class MyTopViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        LineChart lineChart;

        public MyTopViewHolder(View v) {
            super(v);
            this.tv_title = (TextView) v.findViewById(R.id.tv_title);
            this.lineChart = (LineChart) v.findViewById(R.id.lineChart);
        }
    }

    /**
     * Returns the largest element; callers must pass a non-empty list.
     */
    private float getMaxValue(List<Float> value) {
        Float max = Collections.max(value);
        return max;
    }

}
