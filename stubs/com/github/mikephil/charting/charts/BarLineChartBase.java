/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the package registry
 * does not serve. The common part of the charts with x and y axes (lines, bars, both): works
 * out the axis ranges and the plot area, then draws grid, data, axes, labels and values.
 * Zooming is only what the callers set (getViewPortHandler().refresh with a scale, a visible
 * x range); a zoomed chart can be dragged along its x axis. Pinch and double-tap zoom are not
 * there.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    /** Values are not written when there are this many entries or more in view. */
    private static final int MAX_VISIBLE_COUNT = 100;
    /** Least room around the plot area, in dp. */
    private static final float MIN_OFFSET_DP = 15f;

    // Set in init(), which runs inside the View constructor: no field initializers here.
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected Paint mGridBackgroundPaint;

    protected boolean mDrawGridBackground;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected float mVisibleXRangeMaximum;
    private Float mPendingMoveX;
    private float mLastTouchX;
    private float mLastTouchY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    /** True for the horizontal bar chart, whose x axis runs upwards. */
    protected boolean isHorizontal() {
        return false;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** At most maxXRange x units are in view; the rest is reached by dragging. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        setVisibleXRangeMaximum(maxXRange);
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /**
     * Scrolls a zoomed chart so that this x value is at the left edge (a horizontal chart: at the
     * top edge), as far as the pan limits allow; moveViewToX(0) shows the start of the x axis.
     */
    public void moveViewToX(float xValue) {
        mPendingMoveX = xValue;
        invalidate();
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** Room for the axis labels around the plot area, before the extra offsets. */
    protected void calculateOffsets() {
        float offsetLeft = 0f;
        float offsetRight = 0f;
        float offsetTop = 0f;
        float offsetBottom = 0f;
        if (mAxisLeft.needsOffset()) {
            offsetLeft += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft.getPaintAxisLabels());
        }
        if (mAxisRight.needsOffset()) {
            offsetRight += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.getPaintAxisLabels());
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float xLabelHeight = mXAxis.mLabelRotatedHeight + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                offsetBottom += xLabelHeight;
            } else {
                offsetTop += xLabelHeight;
            }
        }
        applyOffsets(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    protected void applyOffsets(float left, float top, float right, float bottom) {
        float minOffset = Utils.convertDpToPixel(MIN_OFFSET_DP);
        mViewPortHandler.restrainViewPort(
                Math.max(minOffset, left + mExtraLeftOffset),
                Math.max(minOffset, top + mExtraTopOffset),
                Math.max(minOffset, right + mExtraRightOffset),
                Math.max(minOffset, bottom + mExtraBottomOffset));
    }

    /** Ranges, plot area, value-to-pixel mapping and zoom limits for this frame. */
    protected void prepareForDraw() {
        mData.notifyDataChanged();
        calcMinMax();
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, false);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, false);
        calculateOffsets();
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);

        float minScale = 1f;
        if (mVisibleXRangeMaximum > 0f && mXAxis.mAxisRange > mVisibleXRangeMaximum) {
            minScale = mXAxis.mAxisRange / mVisibleXRangeMaximum;
        }
        if (isHorizontal()) {
            mViewPortHandler.setMinimumScaleY(minScale);
        } else {
            mViewPortHandler.setMinimumScaleX(minScale);
        }
        if (mPendingMoveX != null) {
            float[] pts = {mPendingMoveX, 0f};
            mLeftAxisTransformer.pointValuesToPixel(pts);
            if (isHorizontal()) {
                // For x = 0 the pan limit stops the view where the x axis starts, so the
                // whole first row is in view.
                mViewPortHandler.translate(0f, mViewPortHandler.contentTop() - pts[1]);
            } else {
                mViewPortHandler.translate(mViewPortHandler.contentLeft() - pts[0], 0f);
            }
            mPendingMoveX = null;
        }
        // Labels for the part that is in view.
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (hasNoDrawableData()) {
            drawNoData(canvas);
            return;
        }
        prepareForDraw();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        canvas.restoreToCount(save);

        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);

        drawValues(canvas);
        drawMarkers(canvas);
    }

    /** Draws the bars and/or lines (clipped to the plot area). */
    protected abstract void drawData(Canvas canvas);

    /** Writes the values beside the bars and points. */
    protected abstract void drawValues(Canvas canvas);

    protected void drawLineData(Canvas c, LineData data) {
        for (ILineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            float[] pts = new float[count * 2];
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                pts[j * 2] = e.getX();
                pts[j * 2 + 1] = e.getY();
            }
            trans.pointValuesToPixel(pts);

            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER && count > 1) {
                float intensity = set.getCubicIntensity();
                for (int j = 1; j < count; j++) {
                    int prevPrev = Math.max(j - 2, 0);
                    int prev = j - 1;
                    int next = Math.min(j + 1, count - 1);
                    float prevDx = (pts[j * 2] - pts[prevPrev * 2]) * intensity;
                    float prevDy = (pts[j * 2 + 1] - pts[prevPrev * 2 + 1]) * intensity;
                    float curDx = (pts[next * 2] - pts[prev * 2]) * intensity;
                    float curDy = (pts[next * 2 + 1] - pts[prev * 2 + 1]) * intensity;
                    path.cubicTo(pts[prev * 2] + prevDx, pts[prev * 2 + 1] + prevDy,
                            pts[j * 2] - curDx, pts[j * 2 + 1] - curDy, pts[j * 2], pts[j * 2 + 1]);
                }
            } else {
                for (int j = 1; j < count; j++) {
                    path.lineTo(pts[j * 2], pts[j * 2 + 1]);
                }
            }

            if (set.isDrawFilledEnabled() && count > 1) {
                float[] base = {0f, getFillLinePosition(set, data)};
                trans.pointValuesToPixel(base);
                Path fill = new Path(path);
                fill.lineTo(pts[(count - 1) * 2], base[1]);
                fill.lineTo(pts[0], base[1]);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mRenderPaint);
            }

            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            c.drawPath(path, mRenderPaint);

            if (set.isDrawCirclesEnabled()) {
                float radius = set.getCircleRadius();
                float hole = set.getCircleHoleRadius();
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int j = 0; j < count; j++) {
                    mRenderPaint.setColor(set.getCircleColor(j));
                    c.drawCircle(pts[j * 2], pts[j * 2 + 1], radius, mRenderPaint);
                    if (hole > 0f && hole < radius) {
                        mRenderPaint.setColor(Color.WHITE);
                        c.drawCircle(pts[j * 2], pts[j * 2 + 1], hole, mRenderPaint);
                    }
                }
            }
        }
    }

    /** The y value down (or up) to which a filled line is filled. */
    private float getFillLinePosition(ILineDataSet set, LineData data) {
        YAxis axis = getAxis(set.getAxisDependency());
        if (set.getYMax() > 0 && set.getYMin() < 0) {
            return 0f;
        }
        float max = data.getYMax() > 0 ? 0f : axis.mAxisMaximum;
        float min = data.getYMin() < 0 ? 0f : axis.mAxisMinimum;
        return set.getYMin() >= 0 ? min : max;
    }

    protected void drawLineValues(Canvas c, LineData data) {
        if (data.getEntryCount() >= MAX_VISIBLE_COUNT * mViewPortHandler.getScaleX()) {
            return;
        }
        for (int di = 0; di < data.getDataSetCount(); di++) {
            ILineDataSet set = data.getDataSetByIndex(di);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            prepareValuePaint(set);
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            int valOffset = (int) (set.getCircleRadius() * 1.75f);
            if (!set.isDrawCirclesEnabled()) {
                valOffset = valOffset / 2;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            float[] pts = new float[2];
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                pts[0] = e.getX();
                pts[1] = e.getY();
                trans.pointValuesToPixel(pts);
                if (!mViewPortHandler.isInBoundsX(pts[0])) {
                    continue;
                }
                c.drawText(formatValue(set, e.getY(), e, di), pts[0], pts[1] - valOffset, mValuePaint);
            }
        }
    }

    protected void drawBarData(Canvas c, BarData data) {
        float half = data.getBarWidth() / 2f;
        RectF rect = new RectF();
        float[] pts = new float[4];
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float y = e.getY();
                pts[0] = e.getX() - half;
                pts[1] = y >= 0 ? y : 0f;
                pts[2] = e.getX() + half;
                pts[3] = y >= 0 ? 0f : y;
                trans.pointValuesToPixel(pts);
                rect.set(Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]),
                        Math.max(pts[0], pts[2]), Math.max(pts[1], pts[3]));
                mRenderPaint.setColor(set.getColor(j));
                c.drawRect(rect, mRenderPaint);
            }
        }
    }

    /** Writes each bar's value past its end (aboveBar) or just inside it. */
    protected void drawBarValues(Canvas c, BarData data, boolean aboveBar) {
        if (data.getEntryCount() >= MAX_VISIBLE_COUNT * Math.max(mViewPortHandler.getScaleX(), mViewPortHandler.getScaleY())) {
            return;
        }
        float offset = Utils.convertDpToPixel(4.5f);
        float[] pts = new float[2];
        for (int di = 0; di < data.getDataSetCount(); di++) {
            IBarDataSet set = data.getDataSetByIndex(di);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            prepareValuePaint(set);
            Paint.FontMetrics fm = mValuePaint.getFontMetrics();
            float textHeight = -fm.ascent;
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float val = e.getY();
                String text = formatValue(set, val, e, di);
                pts[0] = e.getX();
                pts[1] = val;
                trans.pointValuesToPixel(pts);
                if (isHorizontal()) {
                    if (!mViewPortHandler.isInBoundsY(pts[1])) {
                        continue;
                    }
                    float width = mValuePaint.measureText(text);
                    float y = pts[1] - (fm.ascent + fm.descent) / 2f;
                    float x;
                    if (val >= 0) {
                        x = aboveBar ? pts[0] + offset : pts[0] - offset - width;
                    } else {
                        x = aboveBar ? pts[0] - offset - width : pts[0] + offset;
                    }
                    mValuePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(text, x, y, mValuePaint);
                } else {
                    if (!mViewPortHandler.isInBoundsX(pts[0])) {
                        continue;
                    }
                    float y;
                    if (val >= 0) {
                        y = aboveBar ? pts[1] - offset : pts[1] + offset + textHeight;
                    } else {
                        y = aboveBar ? pts[1] + offset + textHeight : pts[1] - offset;
                    }
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                    c.drawText(text, pts[0], y, mValuePaint);
                }
            }
        }
    }

    /** A zoomed chart follows a drag along its x axis. */
    @Override
    protected boolean onChartTouch(MotionEvent event) {
        if (mViewPortHandler.isFullyZoomedOutX() && mViewPortHandler.isFullyZoomedOutY()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastTouchX;
                float dy = event.getY() - mLastTouchY;
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                if (isHorizontal()) {
                    mViewPortHandler.translate(0f, dy);
                } else {
                    mViewPortHandler.translate(dx, 0f);
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
