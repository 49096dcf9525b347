/*
 * Styles an MPAndroidChart line chart and loads three production lines into it. initChart applies
 * the fixed look once: no legend, description or zoom, a bottom x axis without grid lines, and a
 * left y axis that starts at zero. setXDate and setYAxis then install the label formatters and the
 * y range. setThreeChartData either refills the existing data sets or builds three new ones, and
 * the index order 0, 1 and 2 ties each input list to its colour. The only state is the chart
 * passed in, which every method changes in place.
 */
package com.caltelio.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.math.BigDecimal;
import java.util.List;

/**
 * 描述 产量图
 */
public class Produc_ChartUtils {

    /**
     * @param mLineChart 初始化LineChart样式
     */
    public static LineChart initChart(final LineChart mLineChart) {
        // no description text
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setNoDataText("暂无数据");
        mLineChart.setDrawGridBackground(false);
        //禁止缩放
        mLineChart.setScaleEnabled(false);
        //禁用右侧坐标轴
        mLineChart.getAxisRight().setEnabled(false);
        // Makes this chart view draw in software instead of on a hardware layer.
        mLineChart.setHardwareAccelerationEnabled(false);
        //设置图例
        Legend mLegend = mLineChart.getLegend();
        //不显示图例
        mLegend.setEnabled(false);
        // The negative left offset pulls the plot 15 units toward the left edge, and the right
        // offset adds 30 units of margin on the other side.
        mLineChart.setExtraLeftOffset(-15);
        mLineChart.setExtraRightOffset(30);
        // x轴下面的字体颜色大小等
        XAxis xAxis = mLineChart.getXAxis();
        //是否显示X轴线条（坐标轴）
        xAxis.setDrawAxisLine(true);
        //X轴在图表底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制X轴网格线
        xAxis.setDrawGridLines(false);
        // 设置X轴字体颜色
        xAxis.setTextColor(Color.parseColor("#808080"));
        // 设置X轴字体大小
        xAxis.setTextSize(10f);
        //设置网格线的颜色
        xAxis.setGridColor(Color.parseColor("#ffdbdbdb"));
        YAxis mLeftAxis = mLineChart.getAxisLeft();
        //不绘制Y轴线
        mLeftAxis.setDrawAxisLine(false);
        mLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //绘制内侧的网格
        mLeftAxis.setDrawGridLines(true);
        //左侧标签的颜色
        mLeftAxis.setTextColor(Color.parseColor("#808080"));
        //左侧网格线的颜色
        mLeftAxis.setGridColor(Color.parseColor("#ffdbdbdb"));
        //左侧轴字体大小
        mLeftAxis.setTextSize(12);
        //设置轴标签偏移量
        mLeftAxis.setXOffset(30);
        //y轴从0开始
        mLeftAxis.setAxisMinimum(0f);
        // Redraws with the new styling and returns the same instance, so a caller can chain calls
        // on it.
        mLineChart.invalidate();
        return mLineChart;
    }

    /**
     * @param mLineChart 设置x轴的标签
     */
    public static void setXDate(LineChart mLineChart, final List<String> times) {

        XAxis xAxis = mLineChart.getXAxis();
        // A granularity of 1 keeps the x labels on whole-number steps, so each label maps to one
        // index of times.
        xAxis.setGranularity(1f);
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is truncated to an int and wrapped with modulo, so x = 5 with three
                // times shows times.get(2). The list is read each time a label is drawn, and it
                // must not be empty, or the modulo divides by zero.
                return times.get((int) value % times.size());
            }
        };
        xAxis.setValueFormatter(formatter);
    }

    /**
     * @param mLineChart 设置y轴的标签数量和值的范围
     */
    public static void setYAxis(LineChart mLineChart, float mTaxMax, float mTaxMin, int mTaxlabelCount) {
        // An inverted range leaves the axis exactly as it was.
        if (mTaxMax < mTaxMin) {
            return;
        }
        // A maximum below 1, such as 0.4, is raised to 1 so the axis still spans from 0 to 1. The
        // minimum is then fixed at 0 whatever mTaxMin holds.
        if (mTaxMax < 1) {
            mTaxMax = 1;
        }
        YAxis leftAxis = mLineChart.getAxisLeft();
        // Labels are kept at least 2 apart. The forced label count below spreads exactly
        // mTaxlabelCount labels evenly from 0 to the maximum.
        leftAxis.setGranularity(2f);
        //纵坐标最大值
        leftAxis.setAxisMaximum(mTaxMax);
        //纵坐标最小值
        leftAxis.setAxisMinimum(0f);
        //设置y坐标个数
        leftAxis.setLabelCount(mTaxlabelCount, true);

        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Rounds to one decimal with half-even rounding: 2.25 becomes "2.2", 2.35 becomes
                // "2.4", and 3 becomes "3.0".
                return "" + new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_EVEN).floatValue();
            }
        });

    }


    /**
     * 设置三条折线数据
     */
    public static void setThreeChartData(LineChart mLineChart, List<Entry> nhValues, List<Entry> dyValues, List<Entry> kyValues) {

        // Clears the values the chart currently holds before the new lists are applied.
        if (mLineChart.getLineData() != null) {
            mLineChart.clearValues();
        }
        // This reuse path expects at least three LineDataSets, in the order built at the end of
        // the else branch.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet nhSet = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            LineDataSet dySet = (LineDataSet) mLineChart.getData().getDataSetByIndex(1);
            LineDataSet kySet = (LineDataSet) mLineChart.getData().getDataSetByIndex(2);
            nhSet.setValues(nhValues);
            dySet.setValues(dyValues);
            kySet.setValues(kyValues);
            // After setValues, both notifications are needed so the data and the chart recompute
            // their bounds before the animated redraw.
            mLineChart.getData().notifyDataChanged();
            // redraw
            mLineChart.animateY(1000);
            mLineChart.notifyDataSetChanged();
        } else {
            // The labels are empty because the legend is turned off. The three sets are styled the
            // same way and differ only in colour.
            LineDataSet nhSet = new LineDataSet(nhValues, "");
            //设置颜色
            nhSet.setColor(Color.parseColor("#87a2f9"));
            // 线宽
            nhSet.setLineWidth(1f);
            //绘制样式
            nhSet.setMode(LineDataSet.Mode.LINEAR);
            //不绘制折线点
            nhSet.setDrawCircles(false);
            // With values, circles and highlighting all off, a tap draws no highlight lines. The
            // text size only takes effect if values are turned back on.
            nhSet.setDrawValues(false);
            nhSet.setValueTextSize(10f);
            nhSet.setHighlightEnabled(false);

            LineDataSet dySet = new LineDataSet(dyValues, "");
            //设置颜色
            dySet.setColor(Color.parseColor("#62cdb7"));
            // 线宽
            dySet.setLineWidth(1f);
            //绘制样式
            dySet.setMode(LineDataSet.Mode.LINEAR);
            //不绘制折线点
            dySet.setDrawCircles(false);
            dySet.setDrawValues(false);
            dySet.setValueTextSize(10f);
            dySet.setHighlightEnabled(false);


            LineDataSet kySet = new LineDataSet(kyValues, "");
            //设置颜色
            kySet.setColor(Color.parseColor("#fa947f"));
            // 线宽
            kySet.setLineWidth(1f);
            //绘制样式
            kySet.setMode(LineDataSet.Mode.LINEAR);
            //不绘制折线点
            kySet.setDrawCircles(false);
            kySet.setDrawValues(false);
            kySet.setValueTextSize(10f);
            kySet.setHighlightEnabled(false);
            // The order here sets the indexes 0, 1 and 2 that the reuse branch reads back.
            LineData mLineData = new LineData(nhSet, dySet, kySet);
            mLineChart.setData(mLineData);
            // Animates the lines rising along y over 1000 ms.
            mLineChart.animateY(1000);
            mLineChart.invalidate();

        }
    }

}
