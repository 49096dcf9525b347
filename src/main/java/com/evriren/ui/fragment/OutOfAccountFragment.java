/*
 * Fills three headline values and a three-series line chart from a trend bean, and opens a
 * horizontal chart screen when the chart is tapped. initView only looks up the views, so
 * setViewData must be called after it, since it writes into those views. setViewData also stores
 * the query parameters that the chart click later passes on. Each of the first three child beans
 * supplies one title, one value and one series whose points are plotted by index.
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
 * 描述:出账用户折线图页面
 */
public class OutOfAccountFragment extends BaseFragment implements View.OnClickListener {
    private final static String TAG = "OutOfAccountFragment";
    private TextView tvFirsttitle, tvSecTitle, tvThirdtitle, tvCountvalue, tvValueunit, tvNetgrowthpercent, tvTimeseriespercent, tvUnit;
    private LineChart lineChart;
    /**
     * One list per series, reused across calls; setViewData clears each list before refilling it.
     */
    private List<Entry> yValues1 = new ArrayList<>();
    private List<Entry> yValues2 = new ArrayList<>();
    private List<Entry> yValues3 = new ArrayList<>();
    /**
     * Set from the bean's id and the setViewData arguments, then sent as extras to the horizontal
     * chart screen; they stay empty strings until setViewData runs.
     */
    private String methodType = "";
    private String timeType = "";
    private String regionCode = "";
    private String netType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_out_of_count;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvFirsttitle = view.findViewById(R.id.tv_first_title);
        tvSecTitle = view.findViewById(R.id.tv_second_title);
        tvThirdtitle = view.findViewById(R.id.tv_third_title);
        tvCountvalue = view.findViewById(R.id.tv_count_value);
        tvValueunit = view.findViewById(R.id.tv_value_unit);
        tvNetgrowthpercent = view.findViewById(R.id.tv_net_growth_percent);
        tvTimeseriespercent = view.findViewById(R.id.tv_time_series_percent);
        tvUnit = view.findViewById(R.id.tv_unit);
        lineChart = (LineChart) view.findViewById(R.id.line_chart);
        initListener();
    }

    private void initListener() {
        lineChart.setOnClickListener(this);
    }

    public void setViewData(DevelopTrendBean developTrendBean,
                            String timeType,
                            String regionCode,
                            String netType) {
        methodType = developTrendBean.id;
        this.timeType = timeType;
        this.regionCode = regionCode;
        this.netType = netType;
        // childBeanList must hold at least three entries: the first supplies the count and its
        // unit, and the second and third supply the two percent values.
        DevelopTrendChildBean firstBean = developTrendBean.childBeanList.get(0);
        DevelopTrendChildBean secBean = developTrendBean.childBeanList.get(1);
        DevelopTrendChildBean thirBean = developTrendBean.childBeanList.get(2);
        tvFirsttitle.setText(firstBean.targetName);
        tvSecTitle.setText(secBean.targetName);
        tvThirdtitle.setText(thirBean.targetName);
        tvCountvalue.setText(firstBean.targetValue);
        tvValueunit.setText(firstBean.targetUnit);
        tvNetgrowthpercent.setText(secBean.targetValue);
        tvTimeseriespercent.setText(thirBean.targetValue);
        tvUnit.setText(developTrendBean.modelCompany);
        yValues1.clear();
        yValues2.clear();
        yValues3.clear();
        // X is the position in the list, so points are evenly spaced; e.g. values [5, 8] become
        // the points (0, 5) and (1, 8).
        for (int i = 0; i < firstBean.yValue.size(); i++) {
            yValues1.add(new Entry(i, firstBean.yValue.get(i)));
        }
        for (int i = 0; i < secBean.yValue.size(); i++) {
            yValues2.add(new Entry(i, secBean.yValue.get(i)));
        }
        for (int i = 0; i < thirBean.yValue.size(); i++) {
            yValues3.add(new Entry(i, thirBean.yValue.get(i)));
        }
        // The entries are built in ascending x order already, and the sort keeps the ordering by x
        // that the chart library expects.
        Collections.sort(yValues1, new EntryXComparator());
        Collections.sort(yValues2, new EntryXComparator());
        Collections.sort(yValues3, new EntryXComparator());

        // The largest value across all three series sets the top of the y-axis, and 0 is passed as
        // the bottom.
        float maxValue = getMaxValue(firstBean.yValue,secBean.yValue,thirBean.yValue);
        ChartUtils.initChart(lineChart);
        ChartUtils.setXDate(lineChart, developTrendBean.xTitle);
        ChartUtils.setYAxis(lineChart, maxValue, 0f, developTrendBean.xTitle.size());
        ChartUtils.setThreeChartData(lineChart, yValues1, yValues2, yValues3);
    }

    /**
     * 三个曲线数据中最大值
     */
    private float getMaxValue(List<Float> yValue, List<Float> yValue1, List<Float> yValue2) {
        // Starting each maximum at 0 means a null or empty series counts as 0, and the result is
        // never below 0; e.g. series maxima 3 and 7.5 with one empty series give 7.5.
        float maxValue = 0f;
        float firstMaxvalue = 0f, secondMaxvalue = 0f, thirdMaxvalue = 0f;
        List<Float> maxValues = new ArrayList<>();
        if (yValue != null && yValue.size() > 0) {
            firstMaxvalue = Collections.max(yValue);
        }
        if (yValue1 != null && yValue1.size() > 0) {
            secondMaxvalue = Collections.max(yValue1);
        }
        if (yValue2 != null && yValue2.size() > 0) {
            thirdMaxvalue = Collections.max(yValue2);
        }
        maxValues.add(firstMaxvalue);
        maxValues.add(secondMaxvalue);
        maxValues.add(thirdMaxvalue);
        if (maxValues.size() > 0) {
            maxValue = Collections.max(maxValues);
        }
        return maxValue;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_chart:
                // Passes on the parameters stored by the last setViewData call.
                Intent intent = new Intent(mActivity, HorizontalChartActivity.class);
                intent.putExtra("methodType", methodType);
                intent.putExtra("timeType", timeType);
                intent.putExtra("regionCode", regionCode);
                intent.putExtra("netType", netType);
                startActivity(intent);
                break;
        }
    }
}
