package com.evriren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字按钮: a TextView that dims while pressed, as feedback.
 */
public class IotTextView extends TextView {

    public IotTextView(Context context) {
        super(context);
    }

    public IotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}
