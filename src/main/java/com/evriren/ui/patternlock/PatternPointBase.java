package com.evriren.ui.patternlock;

/**
 * One point of the gesture lock: its tag (its part of the password), its circle and its state.
 */
public class PatternPointBase {
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_SELECTED = 1;
    public static final int STATUS_ERROR = 2;

    protected String tag;
    protected int radius;
    protected int centerX;
    protected int centerY;
    protected int status;

    /**
     * Whether (x, y) lies in the point's circle, widened a little so that a finger hits it easily.
     */
    public boolean isInside(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        float touchRadius = radius * 1.2f;
        return dx * dx + dy * dy <= touchRadius * touchRadius;
    }

    public String getTag() {
        return tag;
    }

    public int getRadius() {
        return radius;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
