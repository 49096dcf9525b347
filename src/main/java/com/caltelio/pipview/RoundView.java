package com.caltelio.pipview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 *
 * 进度条  半圆
 *
 */
public class RoundView extends View {
    /**
     * Field initializers run before any constructor body, so the stroke width is already in pixels
     * when init() builds the paints.
     */
    private float strokeWidth = dp2px(10f);
    private float angle = 0f;
    private Paint mPaint;
    private Paint mBgPaint;
    private int colors;
    public RoundView(Context context) {
        super(context);
        init();
    }

    public RoundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both paints share the same stroke width and stroke style, so the progress arc lies exactly
     * over the background track.
     */
    private void init(){
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStrokeWidth(strokeWidth);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setColor(Color.parseColor("#f7f7f7"));

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setColor(Color.parseColor("#f9a949"));
    }

    /**
     * @param steps 进度值
     * @param colors    标记
     */
    public void setAngle(float steps,int colors) {
        this.angle = steps;
        this.colors=colors;
        if(1==colors){
            mPaint.setColor(Color.parseColor("#f9a949"));
        }else{
            mPaint.setColor(Color.parseColor("#f57e66"));
        }
        
        postInvalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Insetting by half the stroke width keeps the thick stroke inside the view bounds instead
        // of clipping at the edges.
        RectF bgR = new RectF(strokeWidth/2,strokeWidth/2,getWidth()-strokeWidth/2,getHeight()-strokeWidth/2);
        // The track starts at 150 degrees (clockwise from three o'clock) and sweeps 240, ending at
        // 30 degrees and leaving a 120-degree gap at the bottom.
        canvas.drawArc(bgR, 150, 240, false, mBgPaint);

        RectF r = new RectF(strokeWidth/2,strokeWidth/2,getWidth()-strokeWidth/2,getHeight()-strokeWidth/2);
        // angle is a fraction of the 240-degree track: 0.5 sweeps 120 degrees, 1 fills the track,
        // and values above 1 overrun it.
        canvas.drawArc(r, 150 ,(angle*240), false, mPaint);
    }

    /**
     * Converts dp to pixels with the system display metrics, not the view's own context.
     */
    private Float dp2px(Float dp){
        Resources r = Resources.getSystem();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

}
