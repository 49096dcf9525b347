package com.caltelio.popupUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import wendu.dsbridge.DWebView;

/**
 * The chart page host. It sits in a scrolling layout, so while a finger is on the page the parents
 * are asked not to take the touch, which lets the chart be dragged.
 */
public class MyWebView extends DWebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
