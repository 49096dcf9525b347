package com.evriren.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Desc: 灰色间隔, a grey gap of gapDp dp under each row of a vertical list.
 */
public class BGgrayItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int gap;

    public BGgrayItemDecoration(Context context, int gapDp) {
        gap = Math.round(gapDp * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#F2F2F2"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, gap);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            int top = parent.getChildAt(i).getBottom();
            c.drawRect(left, top, right, top + gap, paint);
        }
    }
}
