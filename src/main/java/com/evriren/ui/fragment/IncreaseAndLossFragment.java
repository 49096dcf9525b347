/*
 * Shows three indicators from one DevelopTrendBean as title, value and unit text, and draws them
 * as three lines on one chart. setViewData fills the views, builds one Entry series per indicator,
 * and sets the y-axis using the largest value across the three series. It also stores the method,
 * time, region and network parameters, which a tap on the chart passes to HorizontalChartActivity.
 * initView must run before setViewData, because setViewData writes to the views found there.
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
 * 用户增拆减
 */
public class IncreaseAndLossFragment extends BaseFragment implements View.OnClickListener{

    private static final String TAG = "IncreaseAndLossFragment";

    private TextView tvFirsttitle;
    private TextView tvSectitle;
    private TextView tvThirtitle;
    private TextView tv_growth_user_day;
    private TextView tv_value_unit;
    private TextView tv_growth_user_jihuo_day;
    private TextView tv_jihuo_value_unit;
    private TextView tv_dismantling_user_day;
    private TextView tv_dismantling_value_unit;
    private TextView tv_unit;
    private LineChart lineChart;
    /**
     * Reused across calls; setViewData clears all three series before refilling them, so repeated
     * calls do not stack old points.
     */
    private List<Entry> yValues1 = new ArrayList<Entry>();
    private List<Entry> yValues2 = new ArrayList<Entry>();
    private List<Entry> yValues3 = new ArrayList<Entry>();
    //方法类型
    private String methodType = "";
    //日期类型0：日，1：月，2：年
    private String timeType = "";
    //地市编码
    private String regionCode = "";
    //网络类型，0：宽带，1：专线，2：流量
    private String netType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_increase_and_loss;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvFirsttitle = (TextView) view.findViewById(R.id.tv_first_title);
        tvSectitle = (TextView) view.findViewById(R.id.tv_second_title);
        tvThirtitle = (TextView) view.findViewById(R.id.tv_third_title);
        tv_growth_user_day = (TextView) view.findViewById(R.id.tv_growth_user_day);
        tv_value_unit = (TextView) view.findViewById(R.id.tv_value_unit);
        tv_growth_user_jihuo_day = (TextView) view.findViewById(R.id.tv_growth_user_jihuo_day);
        tv_jihuo_value_unit = (TextView) view.findViewById(R.id.tv_jihuo_value_unit);
        tv_dismantling_user_day = (TextView) view.findViewById(R.id.tv_dismantling_user_day);
        tv_dismantling_value_unit = (TextView) view.findViewById(R.id.tv_dismantling_value_unit);
        tv_unit = (TextView) view.findViewById(R.id.tv_unit);

        lineChart = (LineChart) view.findViewById(R.id.line_chart);
        initListener();

    }

    private void initListener(){
        lineChart.setOnClickListener(this);
    }

    /**
     * Requires childBeanList to hold at least three entries; the first three are used and any
     * extra are ignored. methodType comes from the bean's id.
     */
    public void setViewData(DevelopTrendBean developTrendBean,String timeType,String regionCode,String netType){
        methodType = developTrendBean.id;
        this.timeType = timeType;
        this.regionCode = regionCode;
        this.netType = netType;
        DevelopTrendChildBean firstBean = developTrendBean.childBeanList.get(0);
        DevelopTrendChildBean secBean = developTrendBean.childBeanList.get(1);
        DevelopTrendChildBean thirBean = developTrendBean.childBeanList.get(2);
        tvFirsttitle.setText(firstBean.targetName);
        tvSectitle.setText(secBean.targetName);
        tvThirtitle.setText(thirBean.targetName);
        tv_growth_user_day.setText(firstBean.targetValue);
        tv_value_unit.setText(firstBean.targetUnit);
        tv_growth_user_jihuo_day.setText(secBean.targetValue);
        tv_jihuo_value_unit.setText(secBean.targetUnit);
        tv_dismantling_user_day.setText(thirBean.targetValue);
        tv_dismantling_value_unit.setText(thirBean.targetUnit);
        tv_unit.setText(developTrendBean.modelCompany);

        yValues1.clear();
        yValues2.clear();
        yValues3.clear();
        // Each value's list position becomes its x value, for example yValue [3.0, 5.0] gives
        // entries (0, 3.0) and (1, 5.0).
        for (int i = 0; i < firstBean.yValue.size(); i++) {
            yValues1.add(new Entry(i, firstBean.yValue.get(i)));
        }
        for (int j = 0; j < secBean.yValue.size(); j++) {
            yValues2.add(new Entry(j, secBean.yValue.get(j)));
        }
        for (int k = 0; k < thirBean.yValue.size(); k++) {
            yValues3.add(new Entry(k, thirBean.yValue.get(k)));
        }

        Collections.sort(yValues1, new EntryXComparator());//按X轴升序排列
        Collections.sort(yValues2, new EntryXComparator());//按X轴升序排列
        Collections.sort(yValues3, new EntryXComparator());//按X轴升序排列

        // The largest value of all three series is passed to setYAxis, together with 0 and the
        // number of x labels.
        float maxValue = getMaxValue(firstBean.yValue,secBean.yValue,thirBean.yValue);

        ChartUtils.initChart(lineChart);
        ChartUtils.setXDate(lineChart, developTrendBean.xTitle);
        ChartUtils.setYAxis(lineChart, maxValue, 0, developTrendBean.xTitle.size());
        ChartUtils.setThreeChartData(lineChart, yValues1,yValues2,yValues3);
    }

    /**
     * Takes the largest value of each list, where a null or empty list counts as 0, and returns
     * the largest of those three. For example, [2, 7], [4] and null give 7, 4 and 0, so the result
     * is 7.
     */
    private float getMaxValue(List<Float> yValue,List<Float> yValue1,List<Float> yValue2){
        float maxValue = 0;
        float firstMaxvalue = 0;
        float secondMaxvalue = 0;
        float thirdMaxvalue = 0;
        List<Float> maxValues = new ArrayList<>();
        if(yValue != null && yValue.size()>0) {
            firstMaxvalue = Collections.max(yValue);
        }
        if(yValue1 != null && yValue1.size()>0) {
            secondMaxvalue = Collections.max(yValue1);
        }
        if(yValue2 != null && yValue2.size()>0) {
            thirdMaxvalue = Collections.max(yValue2);
        }

        maxValues.add(firstMaxvalue);
        maxValues.add(secondMaxvalue);
        maxValues.add(thirdMaxvalue);
        if(maxValues.size()>0) {
            maxValue = Collections.max(maxValues);
        }
        return maxValue;
    }

    @Override
    public void onClick(View v) {
        // Only the chart is handled. If setViewData has not run yet, the four extras are still the
        // empty strings the fields start with.
        switch (v.getId()) {
            case R.id.line_chart:
                Intent intent = new Intent(mActivity, HorizontalChartActivity.class);
                intent.putExtra("methodType",methodType);
                intent.putExtra("timeType",timeType);
                intent.putExtra("regionCode",regionCode);
                intent.putExtra("netType",netType);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
