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
 * 净年增量
 */
public class NetAnnualIncreaseFragment extends BaseFragment implements View.OnClickListener{
	private static final String TAG = "NetAnnualIncreaseF";
	private TextView tvFirsttitle, tvSecTitle, tvThirdtitle;
	private TextView tvCountvalue, tvValueunit, tvNetgrowthpercent, tvTimeseriespercent;
	private TextView tvUnit;
	private LineChart lineChart;
	private List<Entry> yValues1 =new ArrayList<>(); //Y值
    private List<Entry> yValues2 =new ArrayList<>(); //Y值
    private List<Entry> yValues3 =new ArrayList<>(); //Y值
    private String methodType= "", timeType= "", regionCode= "", netType= "";

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_net_annual_increase;
	}

	@Override
	protected void initView(View v, Bundle savedInstanceState) {
		tvFirsttitle= v.findViewById(R.id.tv_first_title);
		tvSecTitle= v.findViewById(R.id.tv_second_title);
		tvThirdtitle= v.findViewById(R.id.tv_third_title);
		tvCountvalue= v.findViewById(R.id.tv_count_value);
		tvValueunit= v.findViewById(R.id.tv_value_unit);
		tvNetgrowthpercent= v.findViewById(R.id.tv_net_growth_percent);
		tvTimeseriespercent= v.findViewById(R.id.tv_time_series_percent);
		tvUnit= v.findViewById(R.id.tv_unit);
		lineChart= v.findViewById(R.id.line_chart);

		initListener();
	}

	private void initListener() {
		lineChart.setOnClickListener(this);
	}

	//设置控件的值
	public void setViewData(DevelopTrendBean bean, String timeType, String regionCode, String netType) {
		methodType= bean.id;
		this.timeType= timeType;
		this.regionCode= regionCode;
		this.netType= netType;

		DevelopTrendChildBean bean1= bean.childBeanList.get(0);
		DevelopTrendChildBean bean2= bean.childBeanList.get(1);
		DevelopTrendChildBean bean3= bean.childBeanList.get(2);

		tvFirsttitle.setText(bean1.targetName);
		tvSecTitle.setText(bean2.targetName);
		tvThirdtitle.setText(bean3.targetName);

		tvCountvalue.setText(bean1.targetValue);
		tvValueunit.setText(bean1.targetUnit);
		tvNetgrowthpercent.setText(bean2.targetValue);
		tvTimeseriespercent.setText(bean3.targetValue);
		tvUnit.setText(bean.modelCompany);

		//设置图表
		yValues1.clear();
        yValues2.clear();
        yValues3.clear();
        //保存Y值
        for (int i= 0; i < bean1.yValue.size(); i++) {
            yValues1.add(new Entry(i, bean1.yValue.get(i)));
        }
        for (int i= 0; i < bean2.yValue.size(); i++) {
            yValues2.add(new Entry(i, bean2.yValue.get(i)));
        }
        for (int i= 0; i < bean3.yValue.size(); i++) {
            yValues3.add(new Entry(i, bean3.yValue.get(i)));
        }
        Collections.sort(yValues1, new EntryXComparator());
        Collections.sort(yValues2, new EntryXComparator());
        Collections.sort(yValues3, new EntryXComparator());

		float maxY= getMaxValue(bean1.yValue, bean2.yValue, bean3.yValue);
		//设置本地数据
		ChartUtils.initChart(lineChart);
		ChartUtils.setXDate(lineChart, bean.xTitle);
		ChartUtils.setYAxis(lineChart, maxY, 0f, bean.xTitle.size());
		ChartUtils.setThreeChartData(lineChart, yValues1, yValues2, yValues3);
	}

	//拿出3组数据的最大的Y轴值
	private float getMaxValue(List<Float> list1, List<Float> list2, List<Float> list3) {
		float maxY1= 0f, maxY2= 0f, maxY3= 0f;
		List<Float> maxYList= new ArrayList<>();

		if (list1 != null && list1.size() > 0)
			maxY1= Collections.max(list1);
		if (list2 != null && list2.size() > 0)
			maxY2= Collections.max(list2);
		if (list3 != null && list3.size() > 0)
			maxY3= Collections.max(list3);
		maxYList.add(maxY1);
		maxYList.add(maxY2);
		maxYList.add(maxY3);

		float maxY= 0f;
		if (maxYList.size() > 0)
			maxY= Collections.max(maxYList);
		return maxY;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.line_chart:
				Intent intent= new Intent(mActivity, HorizontalChartActivity.class);
				intent.putExtra("methodType", methodType);
				intent.putExtra("timeType", timeType);
				intent.putExtra("regionCode", regionCode);
				intent.putExtra("netType", netType);
				startActivity(intent);
				break;
		}
	}
}
