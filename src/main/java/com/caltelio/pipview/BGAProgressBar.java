package com.caltelio.pipview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * A flat horizontal progress bar with rounded ends, drawn by itself; setMax/setProgress come from
 * ProgressBar.
 */
public class BGAProgressBar extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int reachedColor = Color.parseColor("#3598FA");
    private int unreachedColor = Color.parseColor("#E6E6E6");

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2f;
        float left = getPaddingLeft();
        float top = getPaddingTop();

        paint.setColor(unreachedColor);
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        int max = getMax();
        float ratio = max <= 0 ? 0f : Math.max(0f, Math.min(1f, getProgress() / (float) max));
        if (ratio > 0f) {
            paint.setColor(reachedColor);
            rect.set(left, top, left + Math.max(height, width * ratio), top + height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
