package com.evriren.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航菜单项: an icon with an unread badge over a label. The icon and label come from the
 * layout's android:src (a selector switches it when selected) and android:text; android:textColor
 * may give the label a selector too, else it is grey and blue when selected. setSelected passes
 * to the icon and label.
 */
public class HomeMenuView extends LinearLayout {

    private static final int[][] STATES = {{android.R.attr.state_selected}, {}};

    private ImageView ivIcon;
    private TextView tvLabel;
    private TextView tvBadge;
    private OnMenuClickLisenter lisenter;

    public interface OnMenuClickLisenter {
        void onMenuClick(HomeMenuView view);
    }

    public HomeMenuView(Context context) {
        this(context, null);
    }

    public HomeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (4 * density);
        setPadding(0, padding, 0, padding);

        FrameLayout iconFrame = new FrameLayout(context);
        ivIcon = new ImageView(context);
        ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int iconSize = (int) (24 * density);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER);
        iconParams.setMargins((int) (8 * density), (int) (4 * density), (int) (8 * density), 0);
        iconFrame.addView(ivIcon, iconParams);

        tvBadge = new TextView(context);
        tvBadge.setTextColor(Color.WHITE);
        tvBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvBadge.setGravity(Gravity.CENTER);
        tvBadge.setMinWidth((int) (15 * density));
        tvBadge.setPadding((int) (3 * density), 0, (int) (3 * density), 0);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.parseColor("#F0413C"));
        badgeBackground.setCornerRadius(8 * density);
        tvBadge.setBackground(badgeBackground);
        tvBadge.setVisibility(GONE);
        iconFrame.addView(tvBadge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                (int) (15 * density), Gravity.TOP | Gravity.END));
        addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvLabel = new TextView(context);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvLabel.setGravity(Gravity.CENTER);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = (int) (2 * density);
        addView(tvLabel, labelParams);

        Drawable icon = null;
        CharSequence label = null;
        ColorStateList textColor = null;
        if (attrs != null) {
            TypedArray srcArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
            icon = srcArray.getDrawable(0);
            srcArray.recycle();
            TypedArray textArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            label = textArray.getText(0);
            textArray.recycle();
            TypedArray colorArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
            textColor = colorArray.getColorStateList(0);
            colorArray.recycle();
        }
        ivIcon.setImageDrawable(icon);
        tvLabel.setText(label);
        tvLabel.setTextColor(textColor != null ? textColor
                : new ColorStateList(STATES, new int[]{Color.parseColor("#1E82D2"), Color.parseColor("#999999")}));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisenter != null) {
                    lisenter.onMenuClick(HomeMenuView.this);
                }
            }
        });
    }

    public void setOnMenuClickLisenter(OnMenuClickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Shows the unread count on the badge ("99+" above 99).
     */
    public void setMsgNum(String count) {
        String text = count;
        try {
            if (Integer.parseInt(count.trim()) > 99) {
                text = "99+";
            }
        } catch (Exception e) {
            // not a number: shown as it is
        }
        tvBadge.setText(text);
        tvBadge.setVisibility(VISIBLE);
    }

    /**
     * Hides the badge.
     */
    public void hintView() {
        tvBadge.setVisibility(GONE);
    }
}
