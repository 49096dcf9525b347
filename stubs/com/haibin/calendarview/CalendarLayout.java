/*
 * Stand-in for haibin CalendarView 3.x (com.haibin.calendarview), which the package registry
 * does not serve. The container around a CalendarView and the content below it; the stand-in
 * stacks them vertically (no collapsing to a week).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
