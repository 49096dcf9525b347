/*
 * Gives every item a 0.5f light grey (0xfff2f2f2) line on its right, bottom and top sides through
 * Y_DividerItemDecoration.
 */
package com.evriren.frame;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class MyAPPItemDecoration extends Y_DividerItemDecoration {
    public MyAPPItemDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {

        // The remainder picks one of four slots; for example, position 6 gives 2. All four cases
        // build the same divider, so every non-negative position looks alike.
        int stat = itemPosition % 4;

        // Stays null unless one of the cases matches.
        Y_Divider divider = null;
        switch (stat) {
            case 0:
                divider = new Y_DividerBuilder()
                        .setRightSideLine(true, 0xfff2f2f2, 0.5f, 0, 0)
                        .setBottomSideLine(true,0xfff2f2f2,0.5f,0,0)
                        .setTopSideLine(true,0xfff2f2f2,0.5f,0,0)
                        .create();
                break;
            case 1:
                divider = new Y_DividerBuilder()
                        .setRightSideLine(true, 0xfff2f2f2, 0.5f, 0, 0)
                        .setBottomSideLine(true,0xfff2f2f2,0.5f,0,0)
                        .setTopSideLine(true,0xfff2f2f2,0.5f,0,0)
                        .create();
                break;
            case 2:
                divider = new Y_DividerBuilder()
                        .setRightSideLine(true, 0xfff2f2f2, 0.5f, 0, 0)
                        .setBottomSideLine(true,0xfff2f2f2,0.5f,0,0)
                        .setTopSideLine(true,0xfff2f2f2,0.5f,0,0)
                        .create();
                break;
            case 3:
                divider = new Y_DividerBuilder()
                        .setRightSideLine(true, 0xfff2f2f2, 0.5f, 0, 0)
                        .setBottomSideLine(true,0xfff2f2f2,0.5f,0,0)
                        .setTopSideLine(true,0xfff2f2f2,0.5f,0,0)
                        .create();
                break;
        }
        // For a negative position, Java's % yields a negative remainder, no case matches, and null
        // is returned.
        return divider;
    }
}
