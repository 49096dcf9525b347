package com.evriren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 首页轮播: a Gallery that moves exactly one page per swipe. onKeyDown(KEYCODE_DPAD_RIGHT, null)
 * moves to the next page (the auto-play uses it).
 */
public class MyGalleryView extends Gallery {

    public MyGalleryView(Context context) {
        super(context);
    }

    public MyGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        int keyCode = e2.getX() > e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        onKeyDown(keyCode, null);
        return true;
    }
}
