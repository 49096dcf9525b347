/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the package registry
 * does not serve. A y axis (left or right): label position and 10 % space above and below
 * the data when the range is not fixed.
 */
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;

    public YAxis(AxisDependency position) {
        this.mAxisDependency = position;
        this.mYOffsetDp = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** True when the labels take room outside the plot area. */
    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled() && mPosition == YAxisLabelPosition.OUTSIDE_CHART;
    }

    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(getTextSize());
        return Utils.calcTextWidth(p, getLongestLabel()) + getXOffset() * 2f;
    }

    public float getRequiredHeightSpace(Paint p) {
        p.setTextSize(getTextSize());
        return Utils.calcTextHeight(p, getLongestLabel()) + getYOffset() * 2f;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        float spaceBottom = range / 100f * mSpacePercentBottom;
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - spaceBottom;
        float spaceTop = range / 100f * mSpacePercentTop;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max + spaceTop;
        if (mAxisMaximum <= mAxisMinimum) {
            mAxisMaximum = mAxisMinimum + 1f;
        }
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
