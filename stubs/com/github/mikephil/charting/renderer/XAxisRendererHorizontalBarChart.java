/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the package registry
 * does not serve. Draws the x axis of a horizontal bar chart: the x values run from the
 * bottom up, their labels stand right-aligned left of the plot area (position BOTTOM) or
 * left-aligned right of it (TOP), one beside each labelled row.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererHorizontalBarChart extends XAxisRenderer {

    protected BarChart mChart;

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis,
                                           Transformer trans, BarChart chart) {
        super(viewPortHandler, xAxis, trans);
        this.mChart = chart;
    }

    /** Labels the rows in view; when zoomed, that is the part between the content's bottom and top. */
    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        if (mViewPortHandler.contentWidth() > 10 && !mViewPortHandler.isFullyZoomedOutY()) {
            float[] bottom = {mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom()};
            float[] top = {mViewPortHandler.contentLeft(), mViewPortHandler.contentTop()};
            mTrans.pixelsToValue(bottom);
            mTrans.pixelsToValue(top);
            min = inverted ? top[0] : bottom[0];
            max = inverted ? bottom[0] : top[0];
        }
        computeAxisValues(min, max);
    }

    /** mLabelWidth also holds the gap to the plot area (3.5 x offsets). */
    @Override
    protected void computeSize() {
        prepareLabelPaint();
        String longest = mXAxis.getLongestLabel();
        float width = Utils.calcTextWidth(mAxisLabelPaint, longest);
        int height = Utils.calcTextHeight(mAxisLabelPaint, "Q");
        mXAxis.mLabelWidth = Math.round(width + mXAxis.getXOffset() * 3.5f);
        mXAxis.mLabelHeight = height;
        mXAxis.mLabelRotatedWidth = mXAxis.mLabelWidth;
        mXAxis.mLabelRotatedHeight = height;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        prepareLabelPaint();
        float xOffset = mXAxis.getXOffset();
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            drawLabels(c, mViewPortHandler.contentRight() + xOffset, new MPPointF(0.0f, 0.5f));
        } else {
            drawLabels(c, mViewPortHandler.contentLeft() - xOffset, new MPPointF(1.0f, 0.5f));
        }
    }

    /** Draws each label level with its row, at the x position pos. */
    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float angle = mXAxis.getLabelRotationAngle();
        float[] pts = new float[2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pts[0] = mXAxis.mEntries[i];
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            if (mViewPortHandler.isInBoundsY(pts[1])) {
                String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i], mXAxis);
                drawLabel(c, label, pos, pts[1], anchor, angle);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        prepareGridPaint();
        float[] pts = new float[2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pts[0] = mXAxis.mEntries[i];
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            if (mViewPortHandler.isInBoundsY(pts[1])) {
                c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mGridPaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        prepareAxisLinePaint();
        float x = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? mViewPortHandler.contentRight() : mViewPortHandler.contentLeft();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }
}
