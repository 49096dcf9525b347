/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the package registry
 * does not serve. The entries of one line and how it is drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /** Straight segments, or a smooth curve through the points. */
    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidthDp = 2.5f;
    private boolean mDrawCircles = true;
    private final List<Integer> mCircleColors = new ArrayList<>();
    private float mCircleRadiusDp = 8f;
    private float mCircleHoleRadiusDp = 4f;
    private boolean mDrawFilled = false;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    private float mCubicIntensity = 0.2f;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    /** Between 0.2 and 10 dp. */
    public void setLineWidth(float width) {
        mLineWidthDp = Math.max(0.2f, Math.min(10f, width));
    }

    @Override
    public float getLineWidth() {
        return Utils.convertDpToPixel(mLineWidthDp);
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setCircleColor(int color) {
        mCircleColors.clear();
        mCircleColors.add(color);
    }

    @Override
    public int getCircleColor(int index) {
        return mCircleColors.get(index % mCircleColors.size());
    }

    @Override
    public float getCircleRadius() {
        return Utils.convertDpToPixel(mCircleRadiusDp);
    }

    @Override
    public float getCircleHoleRadius() {
        return Utils.convertDpToPixel(mCircleHoleRadiusDp);
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }

    @Override
    public float getCubicIntensity() {
        return mCubicIntensity;
    }
}
