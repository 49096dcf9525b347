/*
 * Stand-in for Y_DividerItemDecoration's Y_Divider, a library the registry doesn't serve. The
 * lines to draw around one item; made by Y_DividerBuilder.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    final SideLine topSideLine;
    final SideLine rightSideLine;
    final SideLine bottomSideLine;

    Y_Divider(SideLine topSideLine, SideLine rightSideLine, SideLine bottomSideLine) {
        this.topSideLine = topSideLine;
        this.rightSideLine = rightSideLine;
        this.bottomSideLine = bottomSideLine;
    }

    /** One side's line: its colour, width and the gaps at its two ends, in dp. */
    static class SideLine {
        final boolean isHave;
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.isHave = isHave;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
