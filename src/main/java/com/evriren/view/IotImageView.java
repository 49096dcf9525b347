package com.evriren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 图标按钮: an ImageView that dims while pressed, as feedback.
 */
public class IotImageView extends ImageView {

    public IotImageView(Context context) {
        super(context);
    }

    public IotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}
