/*
 * Stand-in for Y_DividerItemDecoration's Y_DividerBuilder, a library the registry doesn't serve.
 * Sets the lines of a Y_Divider side by side; widths and paddings are in dp.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {
    private Y_Divider.SideLine topSideLine;
    private Y_Divider.SideLine rightSideLine;
    private Y_Divider.SideLine bottomSideLine;

    public Y_DividerBuilder setTopSideLine(boolean isHave, int color, float widthDp,
                                           float startPaddingDp, float endPaddingDp) {
        topSideLine = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp,
                                             float startPaddingDp, float endPaddingDp) {
        rightSideLine = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp,
                                              float startPaddingDp, float endPaddingDp) {
        bottomSideLine = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(topSideLine, rightSideLine, bottomSideLine);
    }
}
