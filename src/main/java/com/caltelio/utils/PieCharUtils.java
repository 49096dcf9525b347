/*
 * Sets up an MPAndroidChart PieChart in two steps. initPieChart fixes the chart's look: a white
 * donut hole, no slice labels, no center text, no legend, no rotation, and a 1000 ms X animation.
 * initPieChartData turns a list of LabelBean items into a single data set, colours the slices from
 * a caller-supplied int array, clears any highlight, and attaches MyMarkerView to show the tapped
 * slice. Neither method keeps state of its own; all settings live on the PieChart passed in.
 */
package com.caltelio.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.caltelio.bean.LabelBean;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Has static helpers only, and each one acts on the PieChart passed in.
 */
public class PieCharUtils {

    /*饼图*/
    public static void initPieChart(PieChart pieChart) {
        // The values are never drawn (setDrawValues(false) in initPieChartData), so this flag
        // affects only what MyMarkerView may show for a selected entry.
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        // A tap highlights the slice, which pushes it outward by the selection shift set in
        // initPieChartData and shows the marker.
        pieChart.setHighlightPerTapEnabled(true);//选中Item突出
        pieChart.animateX(1000);

        //饼图上文字
        pieChart.setDrawEntryLabels(false);
        // The colour and size on these two lines take effect only if setDrawEntryLabels is
        // switched back to true.
        pieChart.setEntryLabelColor(Color.GRAY);
        pieChart.setEntryLabelTextSize(10f);

        //中间图
        pieChart.setDrawHoleEnabled(true);
        // The radius is a percentage of the pie's radius, so 50f leaves the outer half of each
        // slice as a visible ring.
        pieChart.setHoleRadius(50f);
        pieChart.setHoleColor(Color.WHITE);

        //中间文字
        pieChart.setDrawCenterText(false);
        // Center text is turned off just above, so this text and the size and colour after it only
        // show if setDrawCenterText is set to true.
        pieChart.setCenterText("");//设置饼状图中间的文字

        pieChart.setCenterTextSize(10f);
        pieChart.setCenterTextColor(Color.RED);


        // The library draws the translucent ring only when its radius is larger than the hole
        // radius. At 31 against 50 it stays covered by the hole.
        pieChart.setTransparentCircleRadius(31f);
        pieChart.setTransparentCircleColor(Color.BLACK);
        pieChart.setTransparentCircleAlpha(50);


        // Turning rotation off keeps every slice at a fixed angle, so a tap always lands on the
        // same slice.
        pieChart.setRotationEnabled(false);//禁止旋转

        Legend l = pieChart.getLegend();

        // The legend is hidden, so the alignment, form and text settings that follow apply only if
        // it is enabled again.
        l.setEnabled(false);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setForm(Legend.LegendForm.DEFAULT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setFormSize(6f);
        l.setTextSize(8f);
        l.setFormToTextSpace(4f);
        l.setDrawInside(false);
        l.setWordWrapEnabled(false);
        l.setTextColor(Color.BLACK);

        // Redraws the chart so the new settings show without waiting for the next layout pass.
        pieChart.invalidate();

    }

    /**
     * Builds one PieEntry for each LabelBean, using its yValues as the slice size and the bean
     * itself as the entry's data, which the marker can read back. A null list throws at size(),
     * and an empty list produces an empty data set. The colours in selectarray repeat by index, so
     * two colours across three slices give slice three the first colour again.
     */
    public static void initPieChartData(Context context, PieChart mPieChart, List<LabelBean> labelBeanList, int[] selectarray) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < labelBeanList.size(); i++) {
            entries.add(new PieEntry(labelBeanList.get(i).yValues, labelBeanList.get(i)));
        }

        // The label is null because the legend, the only place it would appear, is disabled.
        PieDataSet dataSet = new PieDataSet(entries, null);


        //设置扇区颜色
        dataSet.setColors(selectarray);

        dataSet.setSliceSpace(1.5f);// 设置饼状图之间的距离
        // A selected slice moves outward by 5 dp.
        dataSet.setSelectionShift(5f);

        PieData pieData = new PieData(dataSet);


        pieData.setDrawValues(false); //设置不显示数据

        pieData.setValueTextSize(12f);//设置数值字体的大小
        pieData.setValueTextColor(Color.BLUE);

        // Clears the old highlight before the data is swapped, so a previous selection index does
        // not point into the new entries.
        mPieChart.highlightValues(null);

        mPieChart.setData(pieData);

        MyMarkerView mv = new MyMarkerView(context, R.layout.custom_marker_view);
        mv.setChartView(mPieChart); // For bounds control
        mPieChart.setMarker(mv); // Set the marker to the chart

        mPieChart.invalidate();
    }


}
