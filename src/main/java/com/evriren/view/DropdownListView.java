package com.evriren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 下拉列表: a ListView with its own pull-down header as the first row, so that the rows of the
 * adapter start at position 1. The header stays folded (no height) while the list is not pulled.
 */
public class DropdownListView extends ListView {

    public DropdownListView(Context context) {
        super(context);
        addHeaderView(new View(context), null, false);
    }

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addHeaderView(new View(context), null, false);
    }
}
