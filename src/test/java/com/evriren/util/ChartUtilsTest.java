package com.evriren.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evriren.bean.TabChartBean;
import com.evriren.bean.TabChartIndexTitleBean;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The combined chart of a tab: its bar and line series over the same labels. */
@RunWith(RobolectricTestRunner.class)
public class ChartUtilsTest {

    @Test
    public void twoBarSeriesAreBothShownBesideEachOtherAtTheirLabel() {
        CombinedChart chart = new CombinedChart(RuntimeEnvironment.getApplication());
        TabChartBean tab = new TabChartBean("", Arrays.asList("Jan", "Feb"), new ArrayList<>(), Arrays.asList(
                new TabChartIndexTitleBean("1", "Income", "", Arrays.asList(4f, 6f)),
                new TabChartIndexTitleBean("1", "Cost", "", Arrays.asList(3f, 5f)),
                new TabChartIndexTitleBean("0", "Margin", "", Arrays.asList(1f, 1f))));

        ChartUtils.showCombinedChart(chart, tab);

        BarData bars = chart.getData().getBarData();
        assertEquals(2, bars.getDataSetCount());
        assertEquals(5f, bars.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0f);
        float income = bars.getDataSetByIndex(0).getEntryForIndex(1).getX();
        float cost = bars.getDataSetByIndex(1).getEntryForIndex(1).getX();
        assertTrue(income < 1f && cost > 1f);
        assertEquals(1f, (income + cost) / 2, 0.001f);
        assertEquals(1, chart.getData().getLineData().getDataSetCount());
    }
}
