package com.evriren.frame;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Desc: 透明的间隔, a transparent gap of the given dp under each row (the list's background
 * shows through).
 */
public class SetMealItemDecoration extends RecyclerView.ItemDecoration {

    private final int gap;

    public SetMealItemDecoration(Context context, int gapDp) {
        gap = Math.round(gapDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, gap);
    }
}
