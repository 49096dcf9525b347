/*
 * Fragment that shows two series from a DevelopTrendBean as two titles, two current values, a unit
 * and a two-line chart, and opens HorizontalChartActivity with the last query parameters when the
 * chart is tapped. initView binds the views, so setViewData must come after it; setViewData stores
 * the parameters, fills the text views, rebuilds both entry lists and configures the chart through
 * ChartUtils. onClick reads the parameters setViewData stored, which stay empty strings until its
 * first call.
 */
package com.evriren.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.evriren.bean.DevelopTrendBean;
import com.evriren.bean.DevelopTrendChildBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.HorizontalChartActivity;
import com.evriren.util.ChartUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 活跃度Fragment
 */
public class ActiveDegreeFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = ActiveDegreeFragment.class.getSimpleName();
    private TextView tvFirsttitle;
    private TextView tvSectitle;
    private TextView tvNetgrowthpercent;
    private TextView tvTimeseriespercent;
    private TextView tvUnit;
    private LineChart lineChart;

    /**
     * Reused between calls and cleared at the start of each setViewData, so entries from earlier
     * data never pile up.
     */
    private List<Entry> yValues1 = new ArrayList<>();
    private List<Entry> yValues2 = new ArrayList<>();
    /**
     * Empty until setViewData runs; a chart tap before then sends empty-string extras.
     */
    private String methodType="";
    private String timeType="";
    private String regionCode="";
    private String netType="";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_degree;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvFirsttitle =  view.findViewById(R.id.tv_first_title);
        tvSectitle =  view.findViewById(R.id.tv_second_title);
        tvNetgrowthpercent =  view.findViewById(R.id.tv_net_growth_percent);
        tvTimeseriespercent =  view.findViewById(R.id.tv_time_series_percent);
        tvUnit =  view.findViewById(R.id.tv_unit);
        lineChart =  view.findViewById(R.id.line_chart);
        initListener();
    }

    private void initListener() {
        lineChart.setOnClickListener(this);
    }

    public void setViewData(DevelopTrendBean developTrendBean,String timeType,String regionCode,String netType) {
        this.methodType=developTrendBean.id;
        this.timeType=timeType;
        this.regionCode=regionCode;
        this.netType=netType;
        // Needs at least two children, since get(1) throws on fewer; any children past the second
        // are ignored.
        DevelopTrendChildBean firstBean = developTrendBean.childBeanList.get(0);
        DevelopTrendChildBean secBean = developTrendBean.childBeanList.get(1);
        tvFirsttitle.setText(firstBean.targetName);
        tvSectitle.setText(secBean.targetName);
        tvNetgrowthpercent.setText(firstBean.targetValue);
        tvTimeseriespercent.setText(secBean.targetValue);
        tvUnit.setText(developTrendBean.modelCompany);

        yValues1.clear();
        yValues2.clear();
        // The x value is the list index, so the fifth value is plotted at x = 4.
        for (int i = 0; i < firstBean.yValue.size(); i++) {
            yValues1.add(new Entry(i, firstBean.yValue.get(i)));
        }
        for (int i = 0; i < secBean.yValue.size(); i++) {
            yValues2.add(new Entry(i, secBean.yValue.get(i)));
        }
        Collections.sort(yValues1, new EntryXComparator());//根据x排序
        Collections.sort(yValues2, new EntryXComparator());//根据x排序

        // The larger of the two series' maxima is passed to ChartUtils.setYAxis together with 0
        // and the number of x titles.
        float maxValue = getMaxValue(firstBean.yValue, secBean.yValue);

        ChartUtils.initChart(lineChart);
        ChartUtils.setXDate(lineChart, developTrendBean.xTitle);
        ChartUtils.setYAxis(lineChart, maxValue, 0, developTrendBean.xTitle.size());
        ChartUtils.setTwoChartData(lineChart, yValues1, yValues2);
    }

    /**
     * Returns the largest value across both lists, with a null or empty list counting as 0.
     * Example: [3, 7.5] and [6] gives 7.5; null and [2] gives 2; [] and [-2] gives 0 because the
     * empty list's 0 wins.
     */
    private float getMaxValue(List<Float> yValue1, List<Float> yValue2) {
        float imax=0,v1Max=0,v2Max=0;
        List<Float> max=new ArrayList<>();
        if (yValue1 != null && yValue1.size() > 0) {
            v1Max = Collections.max(yValue1);
        }
        if (yValue2 != null && yValue2.size() > 0) {
            v2Max = Collections.max(yValue2);
        }
        max.add(v1Max);
        max.add(v2Max);
        if (max.size()>0){
            imax = Collections.max(max);
        }
        return imax;
    }

    @Override
    public void onClick(View v) {
        // The chart is the only view given this listener, so the single case handles every click.
        switch (v.getId()) {
            case R.id.line_chart:
                Intent intent = new Intent(mActivity, HorizontalChartActivity.class);
                intent.putExtra("methodType",methodType);
                intent.putExtra("timeType",timeType);
                intent.putExtra("regionCode",regionCode);
                intent.putExtra("netType",netType);
                startActivity(intent);
                break;
        }
    }


}
