/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the package registry
 * does not serve. A pie (or ring) chart: one slice per entry, clockwise from the top, with an
 * optional hole, centre text, values and entry labels. A tap on a slice highlights it (it moves
 * out by the set's selection shift) and shows the marker there; a second tap, or a tap outside
 * the pie, clears it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends PieRadarChartBase<PieData> {

    /** Where the first slice starts: the top. */
    private static final float ROTATION_ANGLE = 270f;

    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSizeDp = 13f;
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSizeDp = 12f;
    private int mCenterTextColor = Color.BLACK;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 105;
    private float mDownX;
    private float mDownY;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Values are shown as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelTextSizeDp = sizeDp;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextSizeDp = sizeDp;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Radius (percent) of the see-through ring around the hole; drawn when wider than the hole. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** The ring's colour; its alpha stays that of setTransparentCircleAlpha. */
    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    @Override
    protected boolean hasNoDrawableData() {
        return super.hasNoDrawableData() || mData.getDataSet() == null;
    }

    private void calculateOffsets(IPieDataSet set) {
        mViewPortHandler.restrainViewPort(Math.max(0f, mExtraLeftOffset), Math.max(0f, mExtraTopOffset),
                Math.max(0f, mExtraRightOffset), Math.max(0f, mExtraBottomOffset));
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float shift = Math.min(set.getSelectionShift(), radius / 2f);
        mCircleBox.set(content.centerX() - radius + shift, content.centerY() - radius + shift,
                content.centerX() + radius - shift, content.centerY() + radius - shift);
    }

    private void calcAngles(IPieDataSet set) {
        int count = set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float total = mData.getYValueSum();
        float sum = 0f;
        for (int j = 0; j < count; j++) {
            float angle = total == 0f ? 0f : Math.abs(set.getEntryForIndex(j).getY()) / total * 360f;
            mDrawAngles[j] = angle;
            sum += angle;
            mAbsoluteAngles[j] = sum;
        }
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && (int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (hasNoDrawableData()) {
            drawNoData(canvas);
            return;
        }
        mData.notifyDataChanged();
        IPieDataSet set = mData.getDataSet();
        calculateOffsets(set);
        calcAngles(set);
        drawSlices(canvas, set);
        drawHole(canvas);
        drawCenterText(canvas);
        drawSliceTexts(canvas, set);
        drawMarkers(canvas);
    }

    private void drawSlices(Canvas c, IPieDataSet set) {
        int visible = 0;
        for (float a : mDrawAngles) {
            if (a > 0f) {
                visible++;
            }
        }
        float sliceSpace = visible > 1 ? set.getSliceSpace() : 0f;
        float shift = set.getSelectionShift();
        RectF highlighted = new RectF(mCircleBox.left - shift, mCircleBox.top - shift,
                mCircleBox.right + shift, mCircleBox.bottom + shift);
        mRenderPaint.setStyle(Paint.Style.FILL);
        float angle = 0f;
        for (int j = 0; j < mDrawAngles.length; j++) {
            float sliceAngle = mDrawAngles[j];
            if (sliceAngle > 0f) {
                RectF box = isHighlighted(j) && set.isHighlightEnabled() ? highlighted : mCircleBox;
                float r = box.width() / 2f;
                float spaceAngle = r > 0f ? (float) Math.toDegrees(sliceSpace / r) : 0f;
                if (spaceAngle >= sliceAngle) {
                    spaceAngle = 0f;
                }
                mRenderPaint.setColor(set.getColor(j));
                c.drawArc(box, ROTATION_ANGLE + angle + spaceAngle / 2f, sliceAngle - spaceAngle, true, mRenderPaint);
            }
            angle += sliceAngle;
        }
    }

    private void drawHole(Canvas c) {
        if (!mDrawHole) {
            return;
        }
        float radius = getRadius();
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        mRenderPaint.setStyle(Paint.Style.FILL);
        if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
            mRenderPaint.setColor(mTransparentCircleColor);
            mRenderPaint.setAlpha(mTransparentCircleAlpha);
            c.drawCircle(cx, cy, radius / 100f * mTransparentCircleRadiusPercent, mRenderPaint);
        }
        mRenderPaint.setColor(mHoleColor);
        c.drawCircle(cx, cy, radius / 100f * mHoleRadiusPercent, mRenderPaint);
    }

    private void drawCenterText(Canvas c) {
        if (!mDrawCenterText || mCenterText.length() == 0) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.convertDpToPixel(mCenterTextSizeDp));
        paint.setColor(mCenterTextColor);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        String[] lines = mCenterText.toString().split("\n");
        float y = mCircleBox.centerY() - lineHeight * lines.length / 2f - fm.ascent;
        for (String line : lines) {
            c.drawText(line, mCircleBox.centerX(), y, paint);
            y += lineHeight;
        }
    }

    /** Distance from the pie's centre at which values and labels (and the marker) sit. */
    private float getLabelRadius() {
        float radius = getRadius();
        float offset = radius / 10f * 3.6f;
        if (mDrawHole) {
            offset = (radius - radius / 100f * mHoleRadiusPercent) / 2f;
        }
        return radius - offset;
    }

    private void drawSliceTexts(Canvas c, IPieDataSet set) {
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !mDrawEntryLabels) {
            return;
        }
        prepareValuePaint(set);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(mEntryLabelColor);
        labelPaint.setTextSize(Utils.convertDpToPixel(mEntryLabelTextSizeDp));
        Paint.FontMetrics fm = mValuePaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float total = mData.getYValueSum();
        float labelRadius = getLabelRadius();
        float angle = 0f;
        for (int j = 0; j < mDrawAngles.length; j++) {
            PieEntry e = set.getEntryForIndex(j);
            double mid = Math.toRadians(ROTATION_ANGLE + angle + mDrawAngles[j] / 2f);
            float x = mCircleBox.centerX() + labelRadius * (float) Math.cos(mid);
            float y = mCircleBox.centerY() + labelRadius * (float) Math.sin(mid);
            float value = mUsePercentValues && total != 0f ? Math.abs(e.getY()) / total * 100f : e.getY();
            String label = mDrawEntryLabels ? e.getLabel() : null;
            if (drawValues && label != null) {
                c.drawText(formatValue(set, value, e, 0), x, y, mValuePaint);
                c.drawText(label, x, y + lineHeight, labelPaint);
            } else if (label != null) {
                c.drawText(label, x, y + lineHeight / 2f, labelPaint);
            } else if (drawValues) {
                c.drawText(formatValue(set, value, e, 0), x, y + lineHeight / 2f, mValuePaint);
            }
            angle += mDrawAngles[j];
        }
    }

    @Override
    protected Entry getEntryForHighlight(IDataSet<? extends Entry> set, Highlight highlight) {
        int index = (int) highlight.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(index);
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        int index = (int) high.getX();
        if (index < 0 || index >= mDrawAngles.length) {
            return new float[]{mCircleBox.centerX(), mCircleBox.centerY()};
        }
        double angle = Math.toRadians(ROTATION_ANGLE + mAbsoluteAngles[index] - mDrawAngles[index] / 2f);
        float r = getLabelRadius();
        return new float[]{mCircleBox.centerX() + r * (float) Math.cos(angle),
                mCircleBox.centerY() + r * (float) Math.sin(angle)};
    }

    /** The index of the slice at this point, or -1 outside the pie. */
    private int getIndexForPoint(float x, float y) {
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > getRadius()) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - ROTATION_ANGLE;
        angle = ((angle % 360f) + 360f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > angle) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected boolean onChartTouch(MotionEvent event) {
        if (!mHighLightPerTapEnabled || hasNoDrawableData()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        IPieDataSet set = mData.getDataSet();
        int index = getIndexForPoint(x, y);
        Highlight h = null;
        if (index >= 0 && index < set.getEntryCount() && set.isHighlightEnabled()) {
            h = new Highlight(index, set.getEntryForIndex(index).getY(), 0);
        }
        if (h == null || (valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
            highlightValues(null);
        } else {
            highlightValues(new Highlight[]{h});
        }
    }
}
