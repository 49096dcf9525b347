/*
 * Supplies a RecyclerView decoration that returns the same divider for every item. It has only a
 * bottom side line, is built anew on each call, and ignores the position argument.
 */
package com.evriren.frame;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * Desc: 透明的分割线
 */
public class Transparent10ItemDecoration extends Y_DividerItemDecoration {

    public Transparent10ItemDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // 创造一个具有下边线的分割线
        divider = new Y_DividerBuilder()
                .setBottomSideLine(true, 0, 10f, 0, 0)
                .create();
        return divider;
    }
}
