/*
 * Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), a library the
 * registry doesn't serve. Each item gets room for, and a drawing of, the lines that
 * getDivider(position) gives it (a null divider gives none).
 */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, width(divider.topSideLine), width(divider.rightSideLine),
                width(divider.bottomSideLine));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(parent.getChildAdapterPosition(child));
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;

            Y_Divider.SideLine line = divider.topSideLine;
            if (width(line) > 0) {
                drawLine(c, line, left + dp(line.startPaddingDp), top - width(line),
                        right + width(divider.rightSideLine) - dp(line.endPaddingDp), top);
            }
            line = divider.bottomSideLine;
            if (width(line) > 0) {
                drawLine(c, line, left + dp(line.startPaddingDp), bottom,
                        right + width(divider.rightSideLine) - dp(line.endPaddingDp), bottom + width(line));
            }
            line = divider.rightSideLine;
            if (width(line) > 0) {
                drawLine(c, line, right, top + dp(line.startPaddingDp),
                        right + width(line), bottom - dp(line.endPaddingDp));
            }
        }
    }

    private void drawLine(Canvas c, Y_Divider.SideLine line, int left, int top, int right, int bottom) {
        if (line.color == 0 || right <= left || bottom <= top) {
            return;
        }
        paint.setColor(line.color);
        c.drawRect(left, top, right, bottom, paint);
    }

    /** The line's width in whole pixels, at least 1 for a line under 1 px, 0 for no line. */
    private int width(Y_Divider.SideLine line) {
        if (line == null || !line.isHave || line.widthDp <= 0) {
            return 0;
        }
        return Math.max(1, dp(line.widthDp));
    }

    private int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
