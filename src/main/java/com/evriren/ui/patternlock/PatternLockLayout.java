package com.evriren.ui.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势锁: a 3x3 grid of points the user joins by dragging. A point passed over between two
 * joined ones is joined too. On release the listener gets the password (the joined points' tags
 * "1".."9" in order) and their number; the drawing stays a moment (in red once
 * setAllSelectedPointsError() is called), then clears and the listener's onReset() runs. Touching
 * again before that clears it at once.
 */
public class PatternLockLayout extends View {

    private static final long RESET_DELAY = 1000L;

    private static final int COLOR_NORMAL = Color.parseColor("#C9CED6");
    private static final int COLOR_SELECTED = Color.parseColor("#1E82D2");
    private static final int COLOR_ERROR = Color.parseColor("#F0413C");

    private final List<PatternPoint> points = new ArrayList<>();
    private final List<PatternPoint> selectedPoints = new ArrayList<>();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnPatternStateListener listener;
    private float touchX;
    private float touchY;
    private boolean drawing;
    private boolean error;
    private boolean resetPending;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public interface OnPatternStateListener {
        /**
         * The finger was lifted after joining sizeOfPoints points.
         */
        void onFinish(String password, int sizeOfPoints);

        /**
         * The last pattern was cleared; a new one can be drawn.
         */
        void onReset();
    }

    public PatternLockLayout(Context context) {
        this(context, null);
    }

    public PatternLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        dotPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternStateListener(OnPatternStateListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the joined points and lines in the error colour until the pattern clears.
     */
    public void setAllSelectedPointsError() {
        error = true;
        for (PatternPoint point : selectedPoints) {
            point.setStatus(PatternPointBase.STATUS_ERROR);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int side;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = width;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = height;
        } else {
            side = Math.min(width, height);
        }
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : side;
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : side;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        points.clear();
        selectedPoints.clear();
        int size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        int cell = size / 3;
        int left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - cell * 3) / 2;
        int top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - cell * 3) / 2;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                points.add(new PatternPoint(left + col * cell, top + row * cell, cell, cell / 4,
                        String.valueOf(row * 3 + col + 1)));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || points.isEmpty()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (resetPending) {
                    handler.removeCallbacks(resetRunnable);
                    reset();
                }
                drawing = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                selectAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    selectAt(touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!drawing) {
                    break;
                }
                drawing = false;
                if (selectedPoints.isEmpty()) {
                    break;
                }
                resetPending = true;
                if (listener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    listener.onFinish(getPassword(), selectedPoints.size());
                }
                handler.postDelayed(resetRunnable, RESET_DELAY);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void selectAt(float x, float y) {
        for (PatternPoint point : points) {
            if (point.getStatus() == PatternPointBase.STATUS_NORMAL && point.isInside(x, y)) {
                if (!selectedPoints.isEmpty()) {
                    PatternPoint middle = pointBetween(selectedPoints.get(selectedPoints.size() - 1), point);
                    if (middle != null && middle.getStatus() == PatternPointBase.STATUS_NORMAL) {
                        select(middle);
                    }
                }
                select(point);
                return;
            }
        }
    }

    private void select(PatternPoint point) {
        point.setStatus(PatternPointBase.STATUS_SELECTED);
        selectedPoints.add(point);
    }

    /**
     * The grid point halfway between two points (as 1 and 3, or 1 and 9), or null.
     */
    private PatternPoint pointBetween(PatternPoint a, PatternPoint b) {
        int indexA = points.indexOf(a);
        int indexB = points.indexOf(b);
        int rowSum = indexA / 3 + indexB / 3;
        int colSum = indexA % 3 + indexB % 3;
        if (rowSum % 2 != 0 || colSum % 2 != 0) {
            return null;
        }
        return points.get(rowSum / 2 * 3 + colSum / 2);
    }

    private String getPassword() {
        StringBuilder password = new StringBuilder();
        for (PatternPoint point : selectedPoints) {
            password.append(point.getTag());
        }
        return password.toString();
    }

    private void reset() {
        resetPending = false;
        error = false;
        drawing = false;
        for (PatternPoint point : points) {
            point.setStatus(PatternPointBase.STATUS_NORMAL);
        }
        selectedPoints.clear();
        invalidate();
        if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(resetRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int activeColor = error ? COLOR_ERROR : COLOR_SELECTED;
        linePaint.setColor(activeColor);
        for (int i = 1; i < selectedPoints.size(); i++) {
            PatternPoint from = selectedPoints.get(i - 1);
            PatternPoint to = selectedPoints.get(i);
            canvas.drawLine(from.getCenterX(), from.getCenterY(), to.getCenterX(), to.getCenterY(), linePaint);
        }
        if (drawing && !selectedPoints.isEmpty()) {
            PatternPoint last = selectedPoints.get(selectedPoints.size() - 1);
            canvas.drawLine(last.getCenterX(), last.getCenterY(), touchX, touchY, linePaint);
        }
        for (PatternPoint point : points) {
            int color;
            switch (point.getStatus()) {
                case PatternPointBase.STATUS_SELECTED:
                    color = COLOR_SELECTED;
                    break;
                case PatternPointBase.STATUS_ERROR:
                    color = COLOR_ERROR;
                    break;
                default:
                    color = COLOR_NORMAL;
                    break;
            }
            circlePaint.setColor(color);
            canvas.drawCircle(point.getCenterX(), point.getCenterY(), point.getRadius(), circlePaint);
            if (point.getStatus() != PatternPointBase.STATUS_NORMAL) {
                dotPaint.setColor(color);
                canvas.drawCircle(point.getCenterX(), point.getCenterY(), point.getRadius() / 3f, dotPaint);
            }
        }
    }
}
