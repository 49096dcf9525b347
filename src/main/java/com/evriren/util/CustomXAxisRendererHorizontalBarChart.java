package com.evriren.util;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X axis of a horizontal bar chart with one label per bar: the axis entries are the bar indexes
 * 0 .. labelCount-1, so no label is skipped however many bars there are.
 */
public class CustomXAxisRendererHorizontalBarChart extends XAxisRendererHorizontalBarChart {

    private final int labelCount;

    public CustomXAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,
                                                 BarChart chart, int labelCount) {
        super(viewPortHandler, xAxis, trans, chart);
        this.labelCount = labelCount;
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        if (labelCount <= 0) {
            super.computeAxisValues(min, max);
            return;
        }
        mAxis.mEntryCount = labelCount;
        if (mAxis.mEntries == null || mAxis.mEntries.length < labelCount) {
            mAxis.mEntries = new float[labelCount];
        }
        for (int i = 0; i < labelCount; i++) {
            mAxis.mEntries[i] = i;
        }
        mAxis.mDecimals = 0;
        computeSize();
    }
}
