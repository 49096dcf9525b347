/*
 * Adds horizontal spacing between RecyclerView items. Each item gets a gap the size of the qb_px_9
 * dimension on its right, and the first item also gets one on its left, so the row has equal gaps
 * at both ends.
 */
package com.evriren.frame;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evriren.frame.zswlinternal.R;

//分割线
public class HotProductItemDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint;
    private float mydevider; // 分割线尺寸

    public HotProductItemDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.white)); //设置分割线颜色
        // The dimension is truncated to whole pixels here, so the offsets below use a whole
        // number.
        mydevider = (int) context.getResources().getDimension(R.dimen.qb_px_9); // 设置分割线尺寸
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        /** 设置偏移量 **/
        outRect.right = (int) mydevider;
        // Layout position 0 is the first item, so only it gets a left gap as well.
        if (parent.getChildLayoutPosition(view) == 0)
            outRect.left = (int) mydevider;
    }
}
