/*
 * Static helpers that style MPAndroidChart line, horizontal bar and combined bar-plus-line charts
 * and fill them with data. Callers first style a chart, through initChart,
 * initHorizontalBarChartView or the private initCombineChart that showCombinedChart calls, and
 * then set axis labels and data. Entries are built one per list index, so x runs 0, 1, 2 and so
 * on, and label lists must follow the same order. The axis formatters turn an x position back into
 * a label by truncating it to an int and wrapping it by the label count. The class keeps no state
 * of its own: every setting and data object lives on the chart passed in.
 */
package com.evriren.util;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evriren.bean.TabChartBean;
import com.evriren.frame.zswlinternal.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartUtils {

    /**
     * 设置图表属性(曲线图)
     *
     * @param chart
     * @return 设置后的图表
     */
    public static LineChart initChart(LineChart chart) {
        // 设置图表边界的描述
        chart.getDescription().setEnabled(false);
        // Styles a line chart for display only: no description, legend or right axis, no scaling,
        // and a left axis that starts at 0. It returns the same chart so calls can be chained.
        chart.setNoDataText("暂无数据");
        //去掉网格背景
        chart.setDrawGridBackground(false);
        //不支持缩放
        chart.setScaleEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        //设置开启或关闭硬件加速
        chart.setHardwareAccelerationEnabled(false);
        //右下角 形状,标签,颜色等等变化的控制
        Legend lineLegend = chart.getLegend();
        lineLegend.setEnabled(false);
        // The negative left offset trims space on the left and the right offset adds 30 after the
        // last point. Adjust these together with setXOffset(30) on the left axis below when
        // changing the layout.
        chart.setExtraLeftOffset(-15f);
        chart.setExtraRightOffset(30f);
        /*
         * 对x轴的属性进行设置.
         */
        XAxis xAxis = chart.getXAxis();//得到X轴
        //设置x轴  DrawAxis(boolean enabled)
        // enabled  If true, the axis line will be drawn.
        xAxis.setDrawAxisLine(true);
        //在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#808080"));
        xAxis.setTextSize(10f);
        /*
         * 对Y轴属性进行设置
         */
        YAxis yAxis = chart.getAxisLeft();//得到左侧Y轴
        yAxis.setDrawAxisLine(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(Color.parseColor("#808080"));
        yAxis.setTextSize(12f);
        // Moves the left-axis labels 30 units away from the axis. The axis line itself is hidden,
        // so this sets the gap between the label text and the plot.
        yAxis.setXOffset(30);
        // This lower bound is a starting value; setYAxis and setFloatYAxis set it again along with
        // the upper bound.
        yAxis.setAxisMinimum(0);
        // Redraws with the new style only. Data is attached later by the setters below.
        chart.invalidate();
        return chart;
    }

    /**
     * 给表图表设置数据
     *
     * @param chart
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     */
    public static void setChartData(LineChart chart, List<Entry> value1, List<Entry> value2, List<Entry> value3, List<Entry> value4) {

        // When the chart already has data, the existing sets are reused and only their values are
        // replaced, so the colors and modes from the else branch stay. This branch reads indexes 0
        // to 3, so the chart must already hold four line data sets, as the else branch creates.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) chart.getData().getDataSetByIndex(2);
            LineDataSet set4 = (LineDataSet) chart.getData().getDataSetByIndex(3);

            set1.setValues(value1);
            set2.setValues(value2);
            set3.setValues(value3);
            set4.setValues(value4);

            // The data-level notify recomputes ranges from the new values. The chart-level notify
            // then recalculates axes and offsets, so it runs second.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(value1, "");
            // On the first build, the four smooth curves differ only in color. Dots, value labels
            // and tap highlighting are off for every set, so only the lines show.
            set1.setColor(Color.parseColor("#8db0fd"));
            set1.setLineWidth(2f);
            //设置曲线为贝塞尔曲线
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);

            // create a dataset and give it a type
            LineDataSet set2 = new LineDataSet(value2, "");
            set2.setColor(Color.parseColor("#89e5b9"));
            set2.setLineWidth(2f);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setDrawCircles(false);
            set2.setDrawValues(false);
            set2.setHighlightEnabled(false);

            // create a dataset and give it a type
            LineDataSet set3 = new LineDataSet(value3, "");
            set3.setColor(Color.parseColor("#eda2ff"));
            set3.setLineWidth(2f);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawCircles(false);
            set3.setDrawValues(false);
            set3.setHighlightEnabled(false);

            // create a dataset and give it a type
            LineDataSet set4 = new LineDataSet(value4, "");
            set4.setColor(Color.parseColor("#f9d8a5"));
            set4.setLineWidth(2f);
            set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set4.setDrawCircles(false);
            set4.setDrawValues(false);
            set4.setHighlightEnabled(false);

            // create a data object with the datasets
            LineData data = new LineData(set1, set2, set3, set4);

            // set data
            chart.setData(data);
            // Draws the new LineData once. Each entry keeps the x value the caller put in its
            // Entry.
            chart.invalidate();
        }
    }

    /**
     * 给表图表设置数据
     *
     * @param chart
     * @param value1
     * @param value2
     */
    public static void setTwoChartData(LineChart chart, List<Entry> value1, List<Entry> value2) {

        // 先清空已经存在的数据
        if (chart.getLineData() != null) {
            // Removes any values already on the chart before the new values are applied.
            chart.clearValues();
        }

        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);

            set1.setValues(value1);
            set2.setValues(value2);

            chart.getData().notifyDataChanged();
            chart.animateY(1000);
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(value1, "");
            // Colors.green
            set1.setColor(Color.parseColor("#62cdb7"));
            // Builds two straight-segment series with a dot at each point and 1-unit lines, with
            // values and highlighting off.
            set1.setLineWidth(1f);
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setDrawCircles(true);
            set1.setDrawValues(false);
            set1.setValueTextSize(10f);
            set1.setHighlightEnabled(false);

            // create a dataset and give it a type
            LineDataSet set2 = new LineDataSet(value2, "");
            set2.setColor(Color.parseColor("#fa947f"));
            set2.setLineWidth(1f);
            set2.setMode(LineDataSet.Mode.LINEAR);
            set2.setDrawCircles(true);
            set2.setDrawValues(false);
            set2.setValueTextSize(10f);
            set2.setHighlightEnabled(false);

            // create a data object with the datasets
            LineData data = new LineData(set1, set2);

            // set data
            chart.setData(data);
            // Grows the lines in over 1000 ms; invalidate then requests the redraw.
            chart.animateY(1000);
            chart.invalidate();
        }
    }

    /**
     * 给表图表设置数据
     *
     * @param chart
     * @param value1
     * @param value2
     * @param value3
     */
    public static void setThreeChartData(LineChart chart, List<Entry> value1, List<Entry> value2, List<Entry> value3) {

        // 先清空已经存在的数据
        if (chart.getLineData() != null) {
            chart.clearValues();
        }

        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) chart.getData().getDataSetByIndex(2);

            set1.setValues(value1);
            set2.setValues(value2);
            set3.setValues(value3);

            chart.getData().notifyDataChanged();
            chart.animateY(1000);
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(value1, "");
            // This three-series variant of setTwoChartData adds one color in front, so the two
            // shared colors move to the second and third series. The three colors are the ones
            // getMoreLineDataNoBar builds with Color.rgb.
            set1.setColor(Color.parseColor("#87a2f9"));
            set1.setLineWidth(1f);
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setDrawCircles(true);
            set1.setDrawValues(false);
            set1.setValueTextSize(10f);
            set1.setHighlightEnabled(false);

            // create a dataset and give it a type
            LineDataSet set2 = new LineDataSet(value2, "");
            set2.setColor(Color.parseColor("#62cdb7"));
            set2.setLineWidth(1f);
            set2.setMode(LineDataSet.Mode.LINEAR);
            set2.setDrawCircles(true);
            set2.setDrawValues(false);
            set2.setValueTextSize(10f);
            set2.setHighlightEnabled(false);

            // create a dataset and give it a type
            LineDataSet set3 = new LineDataSet(value3, "");
            set3.setColor(Color.parseColor("#fa947f"));
            set3.setLineWidth(1f);
            set3.setMode(LineDataSet.Mode.LINEAR);
            set3.setDrawCircles(true);
            set3.setDrawValues(false);
            set3.setValueTextSize(10f);
            set3.setHighlightEnabled(false);

            // create a data object with the datasets
            LineData data = new LineData(set1, set2, set3);

            // set data
            chart.setData(data);
            chart.animateY(1000);
            chart.invalidate();
        }
    }

    /**
     * 设置x轴属性
     *
     * @param lineChart
     * @param times
     */
    public static void setXDate(LineChart lineChart, List<String> times) {
        // Granularity 1 keeps x steps whole, so each label maps to one index.
        XAxis xAsisx = lineChart.getXAxis();
        //x轴的间隔数据
        xAsisx.setGranularity(1f);
        // The float is truncated to an int and wrapped by the list size, so with 7 labels x = 9
        // shows times.get(2). The list must not be empty, because a modulo by zero throws
        // ArithmeticException.
        xAsisx.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return times.get((int) value % times.size());
            }
        });
    }

    /**
     * @param lineChart
     * @param maxYValues 设置y轴最大值属性
     */
    public static void setYAxis(LineChart lineChart, float maxYValues, float minYValues, int labelCount) {
        // The axis is left untouched when the bounds are inverted. The top is raised to at least
        // 1, so an all-zero series with max 0 still gets the range 0 to 1.
        if (maxYValues < minYValues) {
            return;
        }
        float maxLeftYValues = maxYValues;
        if (maxYValues < 1) {
            maxLeftYValues = 1;
        }
        YAxis yAxixLeft = lineChart.getAxisLeft();
        yAxixLeft.setGranularity(2f);
        yAxixLeft.setAxisMaximum(maxLeftYValues);
        yAxixLeft.setAxisMinimum(0f);
        // A forced label count spaces labels evenly from 0 to the maximum. For example, max 10
        // with labelCount 6 gives 0, 2, 4, 6, 8, 10.
        yAxixLeft.setLabelCount(labelCount, true);
        yAxixLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Rounds each label half-even to one decimal, based on the exact binary value of
                // the float, so 2.25, which is exact in binary, becomes 2.2. Float-to-string then
                // always keeps a decimal, so 4 prints as 4.0.
                BigDecimal b = new BigDecimal(value);
                float f = b.setScale(1, BigDecimal.ROUND_HALF_EVEN).floatValue();
                return f + "";
            }
        });
    }

    /**
     * @param lineChart
     * @param maxYValues 设置y轴最大值属性
     * @param minYValues
     * @param labelCount
     */
    public static void setFloatYAxis(LineChart lineChart, float maxYValues, float minYValues, int labelCount) {
        // The axis is left untouched when the bounds are inverted. Unlike setYAxis, the maximum is
        // used as given, with no floor of 1.
        if (maxYValues < minYValues) {
            return;
        }
        YAxis yAxixLeft = lineChart.getAxisLeft();
        yAxixLeft.setGranularity(2f);
        yAxixLeft.setAxisMaximum(maxYValues);
        yAxixLeft.setAxisMinimum(minYValues);
        yAxixLeft.setLabelCount(labelCount, true);
        yAxixLeft.setAxisMinimum(0f);
        // Labels use Java's float-to-string, so 2.5 prints as 2.5 and 3 as 3.0. Forced spacing can
        // give long decimals: a range of 10 with labelCount 4 yields 3.3333333.
        yAxixLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "";
            }
        });
    }

    /**
     * 抽象横向柱状结构view
     *
     * @param barChart
     * @param isScroll
     */
    public static void initHorizontalBarChartView(HorizontalBarChart barChart, boolean isScroll) {
        // Styles a horizontal bar chart as read-only: both value axes are hidden, all highlight
        // and zoom gestures are off, and values are drawn at the bar ends. The x axis is the
        // category axis, with bold labels in R.color.common_text_color.
        barChart.setNoDataText("暂无数据");

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true); // 在每个柱状图上绘制值
        // The extra right offset leaves room for the value text drawn past the end of the longest
        // bar.
        barChart.setExtraRightOffset(50f);
        barChart.setExtraLeftOffset(20f);

        barChart.getDescription().setEnabled(false); // Hide the description
        barChart.setPinchZoom(false);// 若禁用，扩展轴可以是缩放拖动。
        barChart.setHighlightPerTapEnabled(false);
        barChart.setHighlightPerDragEnabled(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);

        barChart.setDrawGridBackground(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);// 垂直网格线
        xAxis.setGranularity(1f);// 最小值间隔 值
        xAxis.setTextSize(12f);
        xAxis.setTextColor(barChart.getResources().getColor(R.color.common_text_color));
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);

        // The left axis is disabled above, but its minimum of 0 still sets the value range, so
        // bars grow from zero.
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0);

        // 不展示图例
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * 设置下边 x轴 标签
     *
     * @param xAxisValues
     */
    public static void setHorizontalXAxis(HorizontalBarChart barChart, List<String> xAxisValues) {
        // The labels must follow the bar order used by setData, where bar i sits at x = i.
        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new MyXFormatter(xAxisValues));
    }

    public static void setProductHorizontalXAxis(HorizontalBarChart barChart, List<String> xAxisValues) {
        XAxis xAxis = barChart.getXAxis();
        // Sets one label per category and enforces the granularity of 1 from
        // initHorizontalBarChartView, so labels fall on whole indexes. The custom renderer gets
        // the same count.
        xAxis.setLabelCount(xAxisValues.size());
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new MyXFormatter(xAxisValues));
        barChart.setXAxisRenderer(new CustomXAxisRendererHorizontalBarChart(barChart.getViewPortHandler(),
                xAxis, barChart.getTransformer(YAxis.AxisDependency.LEFT), barChart, xAxisValues.size()));
        barChart.invalidate();

    }

    public static void setData(HorizontalBarChart barChart, List<String> dataValues, String color, boolean isScroll) {
        // Bar i gets x = i and the parsed value. Each string must parse as a float or
        // Float.parseFloat throws NumberFormatException, and color must be a form Color.parseColor
        // accepts, such as #RRGGBB.
        float barWidth = 0.3f; // 柱宽
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        int sizes = dataValues.size();
        for (int i = 0; i < sizes; i++) {
            float val = Float.parseFloat(dataValues.get(i));
            yVals1.add(new BarEntry(i, val));
        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "");
        int colors = Color.parseColor(color);
        set1.setColors(new int[]{colors});

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setDrawValues(true);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                            ViewPortHandler viewPortHandler) {

                // Values print through float-to-string, so 12 shows as 12.0.
                return value + "";
            }
        });
        data.setValueTextSize(12f);
        data.setValueTextColor(barChart.getResources().getColor(R.color.common_text_color));
        data.setBarWidth(barWidth);

        // Setting null first drops the previous data object before the new one is attached.
        barChart.setData(null);
        barChart.setData(data);
        // Scroll mode stretches the chart when there are more than 20 bars. The scale is count /
        // 20 rounded to two places, so 45 bars give 2.25, 30 give 1.5, and up to 20 stay at 1. The
        // matrix scales only the vertical direction, and refresh applies it to the viewport.
        if (isScroll) {
            float scaleY;
            if (dataValues.size() <= 20) {
                scaleY = 1f;
            } else {
                scaleY = new BigDecimal(dataValues.size()).divide(new BigDecimal(20), 2, BigDecimal.ROUND_HALF_DOWN)
                        .floatValue();
            }
            // Caps the visible x range at 30 units and starts the view at the first bar.
            barChart.setVisibleXRange(0, 30);
            barChart.setVisibleXRangeMaximum(30f);
            barChart.moveViewToX(0f);
            Matrix mMatrix = new Matrix();
            mMatrix.postScale(1f, scaleY);
            barChart.getViewPortHandler().refresh(mMatrix, barChart, true);
            barChart.animateY(1000);
        } else {
            barChart.animateY(1000);
            barChart.invalidate();
        }
    }



    /**
     * Shared setup for both showCombinedChart overloads. Bars are drawn first so lines appear on
     * top, and the right axis stays enabled but has no line, grid or labels. The left axis runs
     * from 0 to maxYValue with a hint of six labels. The animation starts here, before the caller
     * attaches data.
     */
    private static void initCombineChart(CombinedChart one, float maxYValue) {
        //无描述
        one.getDescription().setEnabled(false);
        //设置画的次序
        one.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        //背景颜色
        one.setBackgroundColor(Color.WHITE);
        //设置禁用或启用网格背景
        one.setDrawGridBackground(false);
        //设置绘制条形底纹启用或禁用
        one.setDrawBarShadow(false);
        //设置滚动条内外框是否可以双击放大缩小
        one.setDoubleTapToZoomEnabled(false);
        //当柱形图不能按照手指操作的位置准确查阅，开启此属性
        one.setHighlightFullBarEnabled(false);
        //设置额外的左侧偏移
        one.setExtraLeftOffset(20);
        one.setExtraRightOffset(30);
        //底部显示属性
        Legend legend = one.getLegend();
        legend.setEnabled(false);//不显示比例

        XAxis xAxis = one.getXAxis();
        //格网
        xAxis.setDrawGridLines(false);

        //设置右侧竖轴
        YAxis axisRight = one.getAxisRight();
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawLabels(false);//不绘制刻度标签(刻度上的文字)

        //设置左侧竖轴
        YAxis axisleft = one.getAxisLeft();
        axisleft.setAxisMinimum(0);
        //绘制坐标
        axisleft.setLabelCount(6);
        // The caller takes maxYValue from its data, so the highest bar or point reaches the top of
        // the axis.
        axisleft.setAxisMaximum(maxYValue);
        //绘制网格线
        axisleft.setDrawGridLines(true);

        //设置chart动画
        one.animateY(1000);
    }

    /**
     * Puts the x axis at the bottom with a step of 1 and a label-count hint of one per value. The
     * count is not forced, so the chart may place fewer labels.
     */
    private static void setXAxis(CombinedChart one, List<String> xAxisValues) {
        XAxis xAxis = one.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(one.getResources().getColor(R.color.pool_text_desc));
        xAxis.setLabelCount(xAxisValues.size(), false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Uses the same wrap rule as setXDate: with 3 labels, x = 5 shows index 2. An
                // empty list throws ArithmeticException.
                return xAxisValues.get((int) value % xAxisValues.size());
            }
        });
        one.invalidate();
    }

    /**
     * 折线图数据
     *
     * @return LineData
     */
    private static LineData getLineData(List<Float> lineChartY) {
        // Builds one line series with x = list index and a dot and value text at each point. It is
        // bound to the left axis, whose range initCombineChart fixed.
        LineData getLineData = new LineData();
        ArrayList<Entry> yValue = new ArrayList<Entry>();
        for (int i = 0; i < lineChartY.size(); i++) {
            yValue.add(new Entry(i, lineChartY.get(i).floatValue()));
        }
        LineDataSet lineData = new LineDataSet(yValue, "");
        lineData.setLineWidth(2f);
        lineData.setColor(Color.parseColor("#f57e66"));
        lineData.setCircleColor(Color.parseColor("#f57e66"));
        lineData.setValueTextColor(Color.parseColor("#f57e66"));
        lineData.setDrawValues(true);
        lineData.setValueTextSize(10f);
        lineData.setMode(LineDataSet.Mode.LINEAR);
        lineData.setDrawCircles(true);//显示折点
        //YAxis右侧为不显示
        lineData.setAxisDependency(YAxis.AxisDependency.LEFT);
        getLineData.addDataSet(lineData);
        return getLineData;
    }

    /**
     * 折线图数据，与柱状图同时显示时最多两条折线配色
     *
     * @param lineChartYs
     * @return
     */
    private static LineData getMoreLineData(List<List<Float>> lineChartYs) {
        // Builds one line data set per inner list, with x = index within that list. Only the first
        // two sets get explicit colors; any later set keeps the LineDataSet default. These two
        // colors are the second and third of getMoreLineDataNoBar.
        LineData lineData = new LineData();
        for (int i = 0; i < lineChartYs.size(); i++) {
            ArrayList<Entry> yValues = new ArrayList<Entry>();
            for (int j = 0; j < lineChartYs.get(i).size(); j++) {
                yValues.add(new Entry(j, lineChartYs.get(i).get(j).floatValue()));
            }
            LineDataSet lineDataSet = new LineDataSet(yValues, "");
            if (i == 0) {
                lineDataSet.setColor(Color.rgb(250, 148, 127));
                lineDataSet.setCircleColor(Color.rgb(250, 148, 127));
                lineDataSet.setValueTextColor(Color.rgb(250, 148, 127));
            } else if (i == 1) {
                lineDataSet.setColor(Color.rgb(98, 205, 183));
                lineDataSet.setCircleColor(Color.rgb(98, 205, 183));
                lineDataSet.setValueTextColor(Color.rgb(98, 205, 183));
            }
            lineDataSet.setLineWidth(2f);
            lineDataSet.setDrawValues(true);
            lineDataSet.setValueTextSize(10f);
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setDrawCircles(true);//显示折点
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT); // YAxis右侧为不显示
            lineData.addDataSet(lineDataSet);
        }
        return lineData;
    }

    /**
     * 折线图数据，无柱状图时最多3条折线配色
     *
     * @param lineChartYs
     * @return
     */
    private static LineData getMoreLineDataNoBar(List<List<Float>> lineChartYs) {
        // Bar-free palette for up to three lines. Sets from the fourth on keep the default color.
        LineData lineData = new LineData();
        for (int i = 0; i < lineChartYs.size(); i++) {
            ArrayList<Entry> yValues = new ArrayList<Entry>();
            for (int j = 0; j < lineChartYs.get(i).size(); j++) {
                yValues.add(new Entry(j, lineChartYs.get(i).get(j).floatValue()));
            }
            LineDataSet lineDataSet = new LineDataSet(yValues, "");
            if (i == 0) {
                lineDataSet.setColor(Color.rgb(135, 162, 249));
                lineDataSet.setCircleColor(Color.rgb(135, 162, 249));
                lineDataSet.setValueTextColor(Color.rgb(135, 162, 249));
            } else if (i == 1) {
                lineDataSet.setColor(Color.rgb(250, 148, 127));
                lineDataSet.setCircleColor(Color.rgb(250, 148, 127));
                lineDataSet.setValueTextColor(Color.rgb(250, 148, 127));
            } else if (i == 2) {
                lineDataSet.setColor(Color.rgb(98, 205, 183));
                lineDataSet.setCircleColor(Color.rgb(98, 205, 183));
                lineDataSet.setValueTextColor(Color.rgb(98, 205, 183));
            }
            lineDataSet.setLineWidth(2f);
            lineDataSet.setDrawValues(true);
            lineDataSet.setValueTextSize(10f);
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setDrawCircles(true);//显示折点
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT); // YAxis右侧为不显示
            lineData.addDataSet(lineDataSet);
        }
        return lineData;
    }

    /**
     * 柱状图数据，并设置x轴的起止范围
     *
     * @param combinedChart
     * @param barChartY
     * @return
     */
    private static BarData getBarData(CombinedChart combinedChart, List<Float> barChartY) {
        // Builds a single bar series with x = index and a narrow bar width of 0.1 x units.
        BarData getBarData = new BarData();
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        for (int i = 0; i < barChartY.size(); i++) {
            yValues.add(new BarEntry(i, barChartY.get(i).floatValue()));
        }
        BarDataSet barDataSet = new BarDataSet(yValues, "");
        barDataSet.setColor(Color.rgb(135, 162, 245));
        barDataSet.setValueTextSize(10f);
        barDataSet.setValueTextColor(Color.rgb(135, 162, 245));
        //YAxis右侧为不显示
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT); // YAxis右侧为不显示
        getBarData.addDataSet(barDataSet);
        //是柱状图宽度
        getBarData.setBarWidth(0.1f);

        // Side effect on the chart: the x range is padded by half a unit on each side. For
        // example, 5 bars at x = 0 to 4 get the range -0.5 to 4.5, so the first and last bars sit
        // inside the plot.
        XAxis xAxis = combinedChart.getXAxis();
        //起始间隔
        xAxis.setAxisMinimum(-0.5f);
        //结束
        xAxis.setAxisMaximum((float) (barChartY.size() - 0.5));
        return getBarData;
    }

    /**
     * 柱状图，显示多列
     **/
    private static BarData getBarData(List<List<Float>> barChartYs) {
        // Builds one bar set per inner list, all in the same color, so series are told apart only
        // by their place inside each group.
        List<IBarDataSet> barDataSets = new ArrayList<>();
        for (int i = 0; i < barChartYs.size(); i++) {
            ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
            for (int j = 0; j < barChartYs.get(i).size(); j++) {
                yValues.add(new BarEntry(j, barChartYs.get(i).get(j).floatValue()));
            }
            BarDataSet barDataSet = new BarDataSet(yValues, "");
            barDataSet.setColor(Color.rgb(135, 162, 245));
            barDataSet.setValueTextColor(Color.rgb(135, 162, 245));
            barDataSet.setValueTextSize(10f);
            //YAxis右侧为不显示
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT); // YAxis右侧为不显示
            barDataSets.add(barDataSet);
        }
        BarData barData = new BarData(barDataSets);
        //通过分组,
        //累计要小于这个分割线对应的区域
        //每一条柱的宽度小于 分割线-区域 /分组数量
        int groupCount = barChartYs.size();
        float groupSpace = 0.12f;// 柱组空白比例
        // Each group is split so its bars and gaps fill exactly one x unit. For example, with 2
        // series, barSpace = 0.88/2/10 = 0.044 and barWidth = 0.396, and (0.396 + 0.044) * 2 +
        // 0.12 = 1.0, so each group fills one x unit.
        float barSpace = (float) (0.88 / groupCount / 10);// 柱内不同色块空白比例
        float barWidth = (float) (0.88 / groupCount / 10 * 9);// 柱图宽度比例
        barData.setBarWidth(barWidth);
        // groupBars moves the entries of each set sideways from x = -0.5, so each group is centred
        // on its label as a single bar is. All series must have the same length or the groups
        // drift apart.
        barData.groupBars(-0.5f, groupSpace, barSpace);
        return barData;
    }

    public static void showCombinedChart(CombinedChart combinedChart, int type, List<String> xAxisValues,
                                         List<Float> barChartY, List<Float> lineChartY, int barColor) {
        //初始化CombinedChart
        float maxYValue = 1;
        // The axis top starts at 1 and takes the largest value across both lists. All zeros still
        // give a 0 to 1 axis, and bars [3, 8] with line [5] give 8.
        for (Float v : barChartY) maxYValue = Math.max(maxYValue, v);
        for (Float v : lineChartY) maxYValue = Math.max(maxYValue, v);
        initCombineChart(combinedChart, maxYValue);
        //初始化X轴
        setXAxis(combinedChart, xAxisValues);
        // Building the bar data also sets the x range to -0.5 through barChartY.size() - 0.5, so
        // lineChartY needs the same length for the points to line up with the bars.
        CombinedData combineData = new CombinedData();
        //设置柱状图数据
        combineData.setData(getBarData(combinedChart, barChartY));
        //设置折线图数据
        combineData.setData(getLineData(lineChartY));
        combinedChart.setData(combineData);
        //invalidate
        combinedChart.invalidate();
    }

  /**
   * Builds a combined chart from a TabChartBean. A series in indexTitleBeanList becomes a line
   * when indexType is "0" and a bar when it is "1"; any other type is skipped. The axis top is the
   * largest value that getMaxYValue finds.
   */
  public static void showCombinedChart(CombinedChart combinedChart, TabChartBean tabChartBean) {
        //获取所有数据中的最大值
        float maxYValue = getMaxYValue(tabChartBean);
        //初始化CombinedChart
        initCombineChart(combinedChart, getMaxYValue(tabChartBean));
        //初始化X轴
        setXAxis(combinedChart, tabChartBean.XTitle);
        CombinedData combineData = new CombinedData();
      List<BarData> barDataList = new ArrayList<>();
      List<List<Float>> barDataY = new ArrayList<>();
        //设置折线图数据
        List<List<Float>> lineDataY = new ArrayList<>();
        for (int i = 0; i < tabChartBean.indexTitleBeanList.size(); i++) {
            String indexType = tabChartBean.indexTitleBeanList.get(i).indexType;
            List<Float> yValue = tabChartBean.indexTitleBeanList.get(i).YValue;
            if ("0".equals(indexType)) {
                lineDataY.add(yValue);
            } else if ("1".equals(indexType)) {
                //设置柱状图数据
                barDataList.add(getBarData(combinedChart, yValue));
                // Each bar series is also built on its own, and that call resets the chart's x
                // range to this series' length, so the last bar series sets the final range.
                barDataY.add(yValue);
            }
        }
        // The line palette depends on whether any bar series exists: three line colors without
        // bars, two with them.
        if (lineDataY.size() != 0) {
            if (barDataList.size() == 0) {
                combineData.setData(getMoreLineDataNoBar(lineDataY));
            } else {
                combineData.setData(getMoreLineData(lineDataY));
            }
        }
        // A single bar series keeps its own data. Two or more are rebuilt as grouped bars, with
        // each series shifted sideways within the slot of each x value.
        if (barDataList.size() == 1) {
            combineData.setData(barDataList.get(0));
        } else if (barDataList.size() > 1) {
            combineData.setData(getBarData(barDataY));
        }
        // Setting null first makes the chart drop the previous CombinedData before the new one is
        // attached.
        combinedChart.setData(null);
        combinedChart.setData(combineData);
        //invalidate
        combinedChart.invalidate();

    }

    private static float getMaxYValue(TabChartBean tabChartBean) {
        // Returns the largest value over all non-null, non-empty series, or 0 when there are none.
        // For series [3, 7] and [5] it returns 7.
        float maxVaule = 0f;
        List<Float> perMaxvalues = new ArrayList<>();
        for (int i = 0; i < tabChartBean.indexTitleBeanList.size(); i++) {
            if (tabChartBean.indexTitleBeanList.get(i).YValue != null && tabChartBean.indexTitleBeanList.get(i).YValue.size() > 0) {
                float perMaxvalue = Collections.max(tabChartBean.indexTitleBeanList.get(i).YValue).floatValue();
                perMaxvalues.add(perMaxvalue);
            }
        }
        if (perMaxvalues.size() > 0) {
            maxVaule = Collections.max(perMaxvalues).floatValue();
        }
        return maxVaule;
    }


}
