/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the package registry
 * does not serve. The transformer of a horizontal bar chart: x values run from the bottom up,
 * y values from the left to the right. Pairs stay (x, y) in value space.
 */
package com.github.mikephil.charting.utils;

public class TransformerHorizontalBarChart extends Transformer {

    public TransformerHorizontalBarChart(ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
    }

    @Override
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fx = (pts[i] - mXChartMin) / mDeltaX;
            float fy = (pts[i + 1] - mYChartMin) / mDeltaY;
            pts[i] = toPixelX(fy);
            pts[i + 1] = toPixelY(1f - fx);
        }
    }

    @Override
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            float fy = fromPixelX(pixels[i]);
            float fx = 1f - fromPixelY(pixels[i + 1]);
            pixels[i] = mXChartMin + fx * mDeltaX;
            pixels[i + 1] = mYChartMin + fy * mDeltaY;
        }
    }
}
