package com.evriren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度: a full grey ring with an arc of progress percent (0-100, from the top, clockwise) in
 * the ring colour; the percentage and the hint text in its middle.
 */
public class CircleProgressView extends View {

    private static final int TRACK_COLOR = Color.parseColor("#E8ECF2");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int ringColor = Color.parseColor("#3A8DFF");
    private String mTxtHint1 = "";

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        invalidate();
    }

    public void setmTxtHint1(String mTxtHint1) {
        this.mTxtHint1 = mTxtHint1;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setColor(TRACK_COLOR);
        canvas.drawArc(oval, 0, 360, false, paint);
        float sweep = Math.max(0, Math.min(100, progress)) * 3.6f;
        if (sweep > 0) {
            paint.setColor(ringColor);
            canvas.drawArc(oval, -90, sweep, false, paint);
        }
        float cy = getHeight() / 2f;
        canvas.drawText(progress + "%", getWidth() / 2f, cy, textPaint);
        if (mTxtHint1 != null) {
            canvas.drawText(mTxtHint1, getWidth() / 2f, cy + textPaint.getTextSize() * 1.4f, textPaint);
        }
    }
}
