package com.caltelio.repository.text_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows its first lines with a "全文" toggle below when it is longer; the toggle
 * expands it and then reads "收起".
 */
public class ExpandableTextView2 extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private final TextView content;
    private final TextView toggle;
    private boolean expanded;

    public ExpandableTextView2(Context context) {
        this(context, null);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#333333"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setLineSpacing(0, 1.2f);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggle = new TextView(context);
        toggle.setTextColor(Color.parseColor("#3598FA"));
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggle.setGravity(Gravity.START);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                apply();
            }
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        expanded = false;
        content.setText(text);
        content.setMaxLines(Integer.MAX_VALUE);
        // The line count is known after layout.
        content.post(new Runnable() {
            @Override
            public void run() {
                apply();
            }
        });
    }

    public CharSequence getText() {
        return content.getText();
    }

    private void apply() {
        content.setMaxLines(Integer.MAX_VALUE);
        boolean longText = content.getLineCount() > COLLAPSED_LINES;
        toggle.setVisibility(longText ? VISIBLE : GONE);
        if (longText) {
            content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            toggle.setText(expanded ? "收起" : "全文");
        }
    }
}
