/*
 * Supplies per-position dividers to Y_DividerItemDecoration, drawing a 0.5f right-side line only
 * after the first three items.
 */
package com.evriren.frame;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class KeyIndicatorItemDecoration extends Y_DividerItemDecoration {
    private static final String TAG = KeyIndicatorItemDecoration.class.getSimpleName().substring(0,13);

    public KeyIndicatorItemDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // Positions 0, 1 and 2 get an opaque grey right line. Later positions keep the same width
        // but use color 0, which is fully transparent, so spacing matches and no line shows.
        if(itemPosition < 3)
        return new Y_DividerBuilder().
                setRightSideLine(true, 0xFFdbdbdb, 0.5f, 0, 0)
                .create();
        else
            return new Y_DividerBuilder()
                    .setRightSideLine(true, 0, 0.5f, 0, 0)
                    .create();
    }
}
