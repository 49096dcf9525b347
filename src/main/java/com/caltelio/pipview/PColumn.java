package com.caltelio.pipview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A single column: filled from the bottom by value/max in the given colour, over a light track.
 */
public class PColumn extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value;
    private int max;
    private int color = Color.parseColor("#3598FA");

    public PColumn(Context context) {
        this(context, null);
    }

    public PColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int value, int max, int color) {
        this.value = value;
        this.max = max;
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float top = getPaddingTop();
        paint.setColor(Color.parseColor("#F2F2F2"));
        canvas.drawRect(left, top, right, bottom, paint);
        if (max > 0) {
            float ratio = Math.min(1f, Math.max(0f, value / (float) max));
            paint.setColor(color);
            canvas.drawRect(left, bottom - (bottom - top) * ratio, right, bottom, paint);
        }
    }
}
