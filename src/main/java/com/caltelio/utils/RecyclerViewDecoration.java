package com.caltelio.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a vertical list: space pixels below every item (bottom mode) and/or above every
 * item (top mode).
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean bottomSpace;
    private boolean topSpace;

    public RecyclerViewDecoration(int space) {
        this.space = space;
    }

    public void setBottomSpace(boolean bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    public void setTopSpace(boolean topSpace) {
        this.topSpace = topSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = topSpace ? space : 0;
        outRect.bottom = bottomSpace ? space : 0;
    }
}
