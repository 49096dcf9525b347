package com.evriren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度: a full grey ring with an arc of progress degrees (0-360, from the top, clockwise) in
 * the colour of its type: 0, 1, 2 the three business-quality rates, 3 the outer and 4 the inner
 * business-development ring.
 */
public class CircleProgressViewTwo extends View {

    private static final int[] TYPE_COLORS = {
            Color.parseColor("#3A8DFF"),
            Color.parseColor("#2CC990"),
            Color.parseColor("#FFA63A"),
            Color.parseColor("#4C84FF"),
            Color.parseColor("#FF7A45")
    };
    private static final int TRACK_COLOR = Color.parseColor("#E8ECF2");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int type;
    private int mCircleLineStrokeWidth;

    public CircleProgressViewTwo(Context context) {
        this(context, null);
    }

    public CircleProgressViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        mCircleLineStrokeWidth = (int) (7 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Degrees of the ring to fill; more than 360 fills it.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * The ring's width in pixels.
     */
    public void setmCircleLineStrokeWidth(int width) {
        this.mCircleLineStrokeWidth = width;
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
        canvas.drawArc(oval, 0, 360, false, paint);
        int sweep = Math.max(0, Math.min(360, progress));
        if (sweep > 0) {
            paint.setColor(TYPE_COLORS[type >= 0 && type < TYPE_COLORS.length ? type : 0]);
            canvas.drawArc(oval, -90, sweep, false, paint);
        }
    }
}
