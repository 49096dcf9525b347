package com.caltelio.pipview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring chart: one arc per value, in order, each in its colour and sized by its share of the
 * sum of the values (whole percents that need not add up to 100).
 */
public class PercentPieView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] data = new int[0];
    private String[] names = new String[0];
    private int[] colors = new int[0];

    public PercentPieView(Context context) {
        super(context);
    }

    public PercentPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three arrays are parallel: value, name and colour of each slice.
     */
    public void setData(int[] data, String[] names, int[] colors) {
        this.data = data == null ? new int[0] : data;
        this.names = names == null ? new String[0] : names;
        this.colors = colors == null ? new int[0] : colors;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(Constant.DEFAULT_WIDTH, widthMeasureSpec),
                resolveSize(Constant.DEFAULT_HEIGHT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = size / 6f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2f - stroke / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);

        long sum = 0;
        for (int v : data) {
            sum += Math.max(0, v);
        }
        if (sum == 0) {
            paint.setColor(Color.parseColor("#E6E6E6"));
            canvas.drawArc(oval, 0, 360, false, paint);
            return;
        }
        float start = -90f;
        for (int i = 0; i < data.length; i++) {
            float sweep = 360f * Math.max(0, data[i]) / sum;
            paint.setColor(i < colors.length ? colors[i] : Color.GRAY);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
