/*
 * One grid cell of the lock pattern: from the cell's top-left corner and side length it derives
 * the dot's centre and radius, raising side, padding and radius to fixed minimums.
 */
package com.evriren.ui.patternlock;

public class PatternPoint extends PatternPointBase {
    protected int padding;
    protected int side;
    protected int left;
    protected int top;
    protected static final int MIN_SIDE = 20;
    protected static final int MIN_PADDING = 4;
    protected static final int MIN_RADIUS = 6;

    public PatternPoint(int left, int top, int side, int padding, String tag) {
        this.left = left;
        this.top = top;
        this.tag = tag;
        side = side < MIN_SIDE ? MIN_SIDE : side;
        this.side = side;
        padding = padding < MIN_PADDING ? MIN_PADDING : padding;
        // Example: side 10 and padding 10 give side 20, radius 10 − 10 = 0, raised to 6, stored
        // padding 10 − 6 = 4, and centre (left + 10, top + 10).
        this.radius = side / 2 - padding;
        this.radius = this.radius < MIN_RADIUS ? MIN_RADIUS : this.radius;
        this.padding = side / 2 - this.radius;
        this.centerX = side / 2 + left;
        this.centerY = side / 2 + top;
        this.status = STATUS_NORMAL;
    }
}
