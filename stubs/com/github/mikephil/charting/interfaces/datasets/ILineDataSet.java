/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the package registry
 * does not serve. A line's data set as the charts read it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {

    LineDataSet.Mode getMode();

    /** In pixels. */
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    int getCircleColor(int index);

    /** In pixels. */
    float getCircleRadius();

    /** In pixels. */
    float getCircleHoleRadius();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    float getCubicIntensity();
}
