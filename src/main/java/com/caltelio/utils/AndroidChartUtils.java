/*
 * Styling and data helpers for MPAndroidChart line charts. The two init methods give the same base
 * look: no description, legend, right axis or scaling, and a left axis starting at 0. They differ
 * in offsets and in what is visible. setXDate maps whole x positions to text labels, and the
 * setYAxis variants fix the left axis range and label format. The two data setters build a styled
 * first data set on the first call and afterwards only swap its values, so the style chosen at
 * creation stays.
 */
package com.caltelio.utils;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.evriren.util.ChartYIntegerValueFormatter;

import java.math.BigDecimal;
import java.util.List;

public class AndroidChartUtils {
    public static LineChart initChart(LineChart lineChart) {
        lineChart.getDescription().setEnabled(false);
        // Text the chart shows while it holds no data.
        lineChart.setNoDataText("暂无数据");
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleEnabled(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        lineChart.setExtraTopOffset(20f);
        // A negative left offset pulls the plot area left, while the extra 30 on the right leaves
        // space at the right edge.
        lineChart.setExtraLeftOffset(-15f);
        lineChart.setExtraRightOffset(30f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#808080"));
        xAxis.setTextSize(10f);
        xAxis.setGridColor(Color.parseColor("#dbdbdb"));

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(Color.parseColor("#808080"));
        yAxis.setTextSize(12f);
        yAxis.setXOffset(30f);
        // Fixes the left axis floor at 0 regardless of the data.
        yAxis.setAxisMinimum(0f);
        lineChart.invalidate();
        return lineChart;
    }

    public static void setXDate(LineChart lineChart, final List<String> times) {
        XAxis xAxis = lineChart.getXAxis();
        // One label per entry in times, with granularity 1 so labels fall only on whole x
        // positions.
        xAxis.setLabelCount(times.size());
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates x to an index and wraps it by the list size, e.g. with 7 labels x=9.0
                // gives 9 % 7 = 2 and times.get(2); times must be non-empty.
                return times.get((int) value % times.size());
            }
        });
        lineChart.invalidate();
    }

    public static void setYAxisGone(LineChart lineChart, float max, float min, int labelCount) {
        // A reversed range is ignored and leaves the axis untouched.
        if (max < min) {
            return;
        }
        YAxis leftAxis = lineChart.getAxisLeft();
        //不画左边Y轴标示
        leftAxis.setDrawLabels(false);
        leftAxis.setGranularity(2f);
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        // Forcing the count spaces exactly labelCount labels evenly between the minimum and the
        // maximum.
        leftAxis.setLabelCount(labelCount, true);
        // Overrides the minimum just set, so the axis always starts at 0 whatever min was.
        leftAxis.setAxisMinimum(0f);
        // Rounds away from zero at two decimals on the exact binary value of the float, e.g. 0.1f
        // is stored as 0.1000000014… and becomes 0.11.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //保留两位小数
                return "" + new BigDecimal(value).setScale(2, BigDecimal.ROUND_UP).doubleValue();
            }
        });
    }

    public static void setYAxis(LineChart lineChart, float max, float min, int labelCount) {
        if (max < min) {
            return;
        }
        // A zero maximum is raised to 1 so a real range remains, e.g. max=0 and min=0 give an axis
        // from 0 to 1.
        if(max==0){
            max=1f;
        }
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setGranularity(2f);
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, true);
        leftAxis.setAxisMinimum(0f);
        // Rounds to the nearest two decimals: 0.1f becomes 0.1.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //保留两位小数
                String s = "" + new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // doubleValue followed by string concatenation drops trailing zeros but keeps one
                // decimal, e.g. 3f gives "3.0" and 2.5f gives "2.5".
                return "" + new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        });
    }

    public static void setChartData(final LineChart mChart, final List<Entry> value) {
        // Reuses the first existing data set: its values are replaced, notifyDataChanged
        // recomputes the data bounds, and notifyDataSetChanged makes the chart recompute from
        // them, keeping the styling set at creation.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            // Assumes the first set is a LineDataSet; any other type fails the cast.
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(value);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            // The label is empty because the legend is disabled; the set is drawn as a thin
            // smoothed curve, with the area under it filled in the line colour and no points,
            // values or highlighting.
            set1 = new LineDataSet(value, "");
            set1.setColor(Color.parseColor("#a4cff9"));
            set1.setLineWidth(0.5f);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);
            set1.setDrawFilled(true);
            set1.setFillColor(Color.parseColor("#a4cff9"));
            LineData data = new LineData(set1);
            mChart.setData(data);
            mChart.invalidate();
        }
    }

    public static void setThreeChartData(final LineChart mChart, final List<Entry> value1) {
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(value1);
            mChart.getData().notifyDataChanged();
            // Animates the Y values over 1000 ms on every update, in both branches.
            mChart.animateY(1000);
            mChart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(value1, "");
            set1.setColor(Color.parseColor("#87a2f9"));
            set1.setCircleColor(Color.parseColor("#87a2f9"));
            set1.setValueTextColor(Color.parseColor("#87a2f9"));
            set1.setLineWidth(2f);
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setDrawCircles(true);
            set1.setDrawValues(true);
            set1.setValueTextSize(10f);
            // Values are printed at each point through this formatter.
            set1.setValueFormatter(new ChartYIntegerValueFormatter());
            set1.setHighlightEnabled(false);
            LineData data = new LineData(set1);
            mChart.setData(data);
            mChart.animateY(1000);
            mChart.invalidate();
        }
    }

    /**
     * @description 初始化图表
     */
    public static LineChart initChart1(LineChart lineChart) {
        // Same base setup as initChart, but with no extra offsets and no x axis line. Grid lines
        // and y labels are coloured fully transparent (#00000000), so they still take space but
        // are not visible.
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataText("暂无数据");
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleEnabled(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        lineChart.setExtraLeftOffset(0f);
        lineChart.setExtraRightOffset(0f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#808080"));
        xAxis.setTextSize(10f);
        xAxis.setGridColor(Color.parseColor("#00000000"));

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(Color.parseColor("#00000000"));
        yAxis.setTextColor(Color.parseColor("#00000000"));
        yAxis.setTextSize(12f);
        yAxis.setXOffset(0f);
        yAxis.setAxisMinimum(0f);
        lineChart.invalidate();
        return lineChart;
    }
}
