/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the package registry
 * does not serve. The common part of axes, legend and description: on/off, text and offsets.
 * Sizes are given in dp and handed out in pixels.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mXOffsetDp = 5f;
    protected float mYOffsetDp = 5f;
    protected Typeface mTypeface = null;
    protected float mTextSizeDp = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setXOffset(float xOffset) {
        mXOffsetDp = xOffset;
    }

    public float getXOffset() {
        return Utils.convertDpToPixel(mXOffsetDp);
    }

    public float getYOffset() {
        return Utils.convertDpToPixel(mYOffsetDp);
    }

    public void setTypeface(Typeface tf) {
        mTypeface = tf;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    /** Text size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        mTextSizeDp = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return Utils.convertDpToPixel(mTextSizeDp);
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
