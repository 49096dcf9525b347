/*
 * Stand-in for RVPIndicator (com.ruffian.library), a library the registry doesn't serve. A row of
 * equal-width title tabs with a line under the current one, bound to a ViewPager: a tap on a tab
 * turns the pager, the line follows the pager's scrolling, and a selected page is reported to
 * the OnIndicatorSelected listener. The layout attributes text_color_normal,
 * text_color_selected, text_size, indicator_color and indicator_height are read by name when
 * the layout gives them; other attributes are left at their defaults.
 */
package com.ruffian.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RVPIndicator extends LinearLayout {

    public interface OnIndicatorSelected {
        void setOnIndicatorSelected(int position, String title);
    }

    private final List<String> mTitles = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColorNormal = Color.parseColor("#666666");
    private int mTextColorSelected = Color.parseColor("#3598FA");
    private float mTextSizePx;
    private float mIndicatorHeight;
    private ViewPager mViewPager;
    private OnIndicatorSelected mOnIndicatorSelected;
    private int mPosition;
    private float mOffset;

    public RVPIndicator(Context context) {
        this(context, null);
    }

    public RVPIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        mIndicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        mPaint.setColor(mTextColorSelected);
        if (attrs != null) {
            readAttributes(attrs);
        }
    }

    public void setTitleList(List<String> titles) {
        mTitles.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        removeAllViews();
        for (int i = 0; i < mTitles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setText(mTitles.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    } else {
                        select(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        highlight(mPosition);
    }

    /** Binds to the pager and starts on page pos. */
    public void setViewPager(ViewPager viewPager, int pos) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(pos);
        mPosition = pos;
        mOffset = 0;
        highlight(pos);
        invalidate();
    }

    public void setOnIndicatorSelected(OnIndicatorSelected onIndicatorSelected) {
        mOnIndicatorSelected = onIndicatorSelected;
    }

    private void select(int position) {
        mPosition = position;
        mOffset = 0;
        highlight(position);
        invalidate();
        if (mOnIndicatorSelected != null && position >= 0 && position < mTitles.size()) {
            mOnIndicatorSelected.setOnIndicatorSelected(position, mTitles.get(position));
        }
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? mTextColorSelected : mTextColorNormal);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / count;
        float left = (mPosition + mOffset) * tabWidth;
        canvas.drawRect(left, getHeight() - mIndicatorHeight, left + tabWidth, getHeight(), mPaint);
    }

    private void readAttributes(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if (name == null || value == null) {
                continue;
            }
            try {
                if ("text_color_normal".equals(name)) {
                    mTextColorNormal = color(value);
                } else if ("text_color_selected".equals(name)) {
                    mTextColorSelected = color(value);
                } else if ("indicator_color".equals(name)) {
                    mPaint.setColor(color(value));
                } else if ("text_size".equals(name)) {
                    mTextSizePx = dimension(value, mTextSizePx);
                } else if ("indicator_height".equals(name)) {
                    mIndicatorHeight = dimension(value, mIndicatorHeight);
                }
            } catch (RuntimeException ignored) {
                // A value in a form not read here leaves the default.
            }
        }
    }

    private int color(String value) {
        if (value.startsWith("@")) {
            return getResources().getColor(Integer.parseInt(value.substring(1)));
        }
        return Color.parseColor(value);
    }

    private float dimension(String value, float fallback) {
        if (value.startsWith("@")) {
            return getResources().getDimension(Integer.parseInt(value.substring(1)));
        }
        String number = value.replaceAll("[a-z]+$", "");
        String unit = value.substring(number.length());
        float amount = Float.parseFloat(number);
        int kind;
        if ("sp".equals(unit)) {
            kind = TypedValue.COMPLEX_UNIT_SP;
        } else if ("dp".equals(unit) || "dip".equals(unit)) {
            kind = TypedValue.COMPLEX_UNIT_DIP;
        } else if ("px".equals(unit)) {
            kind = TypedValue.COMPLEX_UNIT_PX;
        } else {
            return fallback;
        }
        return TypedValue.applyDimension(kind, amount, getResources().getDisplayMetrics());
    }
}
