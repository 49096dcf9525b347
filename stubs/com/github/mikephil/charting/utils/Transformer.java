/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the package registry
 * does not serve. Maps chart values to pixels and back: x grows to the right, y upwards, over the
 * content rectangle, then through the zoom/pan state of the ViewPortHandler.
 */
package com.github.mikephil.charting.utils;

public class Transformer {

    protected ViewPortHandler mViewPortHandler;
    protected float mXChartMin = 0f;
    protected float mDeltaX = 1f;
    protected float mYChartMin = 0f;
    protected float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content rectangle. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        mDeltaX = deltaX == 0f || Float.isNaN(deltaX) || Float.isInfinite(deltaX) ? 1f : deltaX;
        mYChartMin = yChartMin;
        mDeltaY = deltaY == 0f || Float.isNaN(deltaY) || Float.isInfinite(deltaY) ? 1f : deltaY;
    }

    /** Converts (x, y) value pairs in place into pixel pairs. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fx = (pts[i] - mXChartMin) / mDeltaX;
            float fy = (pts[i + 1] - mYChartMin) / mDeltaY;
            pts[i] = toPixelX(fx);
            pts[i + 1] = toPixelY(1f - fy);
        }
    }

    /** Converts pixel pairs in place into (x, y) value pairs. */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            float fx = fromPixelX(pixels[i]);
            float fy = 1f - fromPixelY(pixels[i + 1]);
            pixels[i] = mXChartMin + fx * mDeltaX;
            pixels[i + 1] = mYChartMin + fy * mDeltaY;
        }
    }

    /** Pixel x for a fraction (0..1) of the unzoomed content width. */
    protected float toPixelX(float fraction) {
        ViewPortHandler v = mViewPortHandler;
        return v.contentLeft() + fraction * v.contentWidth() * v.getScaleX() + v.getTransX();
    }

    /** Pixel y for a fraction (0..1, from the top) of the unzoomed content height. */
    protected float toPixelY(float fraction) {
        ViewPortHandler v = mViewPortHandler;
        return v.contentTop() + fraction * v.contentHeight() * v.getScaleY() + v.getTransY();
    }

    protected float fromPixelX(float px) {
        ViewPortHandler v = mViewPortHandler;
        float w = v.contentWidth() * v.getScaleX();
        return w == 0f ? 0f : (px - v.contentLeft() - v.getTransX()) / w;
    }

    protected float fromPixelY(float py) {
        ViewPortHandler v = mViewPortHandler;
        float h = v.contentHeight() * v.getScaleY();
        return h == 0f ? 0f : (py - v.contentTop() - v.getTransY()) / h;
    }
}
