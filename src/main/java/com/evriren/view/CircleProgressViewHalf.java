package com.evriren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 半环形进度: a 240° gauge open at the bottom, with an arc of progress degrees (0-240, the rate
 * scaled to 240) from its left end; type 1 draws it blue, others orange.
 */
public class CircleProgressViewHalf extends View {

    private static final float START_ANGLE = 150f;
    private static final float MAX_SWEEP = 240f;
    private static final int TRACK_COLOR = Color.parseColor("#E8ECF2");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int type;
    private int mCircleLineStrokeWidth;
    private int firstProcssColor;

    public CircleProgressViewHalf(Context context) {
        this(context, null);
    }

    public CircleProgressViewHalf(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        mCircleLineStrokeWidth = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * The arc's width in pixels.
     */
    public void setmCircleLineStrokeWidth(int width) {
        this.mCircleLineStrokeWidth = width;
        invalidate();
    }

    /**
     * The progress arc's colour, given as a colour resource id.
     */
    public void setFirstProcssColor(int colorRes) {
        this.firstProcssColor = colorRes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mCircleLineStrokeWidth / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setStrokeWidth(mCircleLineStrokeWidth);
        paint.setColor(TRACK_COLOR);
        canvas.drawArc(oval, START_ANGLE, MAX_SWEEP, false, paint);
        float sweep = Math.max(0, Math.min(MAX_SWEEP, progress));
        if (sweep > 0) {
            paint.setColor(firstProcssColor != 0 ? getResources().getColor(firstProcssColor)
                    : type == 1 ? Color.parseColor("#3A8DFF") : Color.parseColor("#FFA63A"));
            canvas.drawArc(oval, START_ANGLE, sweep, false, paint);
        }
    }
}
