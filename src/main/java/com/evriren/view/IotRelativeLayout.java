package com.evriren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 可点击的布局: a RelativeLayout that dims while pressed, as feedback.
 */
public class IotRelativeLayout extends RelativeLayout {

    public IotRelativeLayout(Context context) {
        super(context);
    }

    public IotRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}
