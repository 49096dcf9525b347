package com.evriren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List with a pull-down header of its own above the rows: row i of the data stands at position
 * i + 1 in the list.
 */
public class DropdownListView extends ListView {

    public DropdownListView(Context context) {
        this(context, null);
    }

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        addHeaderView(header, null, false);
    }
}
