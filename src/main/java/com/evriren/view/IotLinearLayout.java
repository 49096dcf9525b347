package com.evriren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可点击的布局: a LinearLayout that dims while pressed, as feedback.
 */
public class IotLinearLayout extends LinearLayout {

    public IotLinearLayout(Context context) {
        super(context);
    }

    public IotLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}
