package com.evriren.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Desc: 消息列表的分割线, a thin grey line under each row that starts leftInset dp from the left
 * (past the row's icon).
 */
public class NewsCommenItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int lineHeight;
    private final int leftInset;

    public NewsCommenItemDecoration(Context context, int leftInsetDp) {
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = Math.max(1, Math.round(0.5f * density));
        leftInset = Math.round(leftInsetDp * density);
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, lineHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + lineHeight, paint);
        }
    }
}
