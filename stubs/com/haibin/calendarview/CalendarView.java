/*
 * Stand-in for haibin CalendarView 3.x (com.haibin.calendarview), which the package registry
 * does not serve. Own code, written from the app's calls: a month grid of the current month
 * (a row of weekday names, Sunday first, then one TextView per day). Days with a scheme from
 * setSchemeDate show its text under the number on a light disc of its colour; the selected day
 * (today at first) is a filled disc. Tapping a day asks the intercept listener first, then
 * reports an out-of-range day or selects the day and calls onCalendarSelect(day, true).
 * Setting the select listener reports the current selection with isClick false.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int DISABLED_TEXT_COLOR = 0xFFCCCCCC;
    private static final int CURRENT_DAY_COLOR = 0xFFFF5252;
    private static final int SELECTED_COLOR = 0xFF3D8BF2;
    private static final int DEFAULT_SCHEME_COLOR = 0xFFFF9800;

    private final TextView[] mDayCells = new TextView[42];
    private final Calendar[] mCellCalendars = new Calendar[42];
    private final LinearLayout[] mWeekRows = new LinearLayout[6];
    private int mCurYear;
    private int mCurMonth;
    private int mCurDay;
    private int mShowYear;
    private int mShowMonth;
    private int mMinDate = 19710101;
    private int mMaxDate = 20551231;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemeDates = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarInterceptListener mInterceptListener;

    public CalendarView(Context context) {
        super(context);
        init(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mShowYear = mCurYear;
        mShowMonth = mCurMonth;
        mSelected = newCalendar(mCurYear, mCurMonth, mCurDay);

        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF999999);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            header.addView(tv, new LinearLayout.LayoutParams(0, dp(32), 1f));
        }
        grid.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            week.setOrientation(LinearLayout.HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(index);
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(48), 1f);
                lp.setMargins(dp(2), dp(2), dp(2), dp(2));
                week.addView(cell, lp);
                mDayCells[index] = cell;
            }
            mWeekRows[row] = week;
            grid.addView(week, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshMonth();
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static int dateKey(int year, int month, int day) {
        return (year * 100 + month) * 100 + day;
    }

    private boolean isInRange(Calendar c) {
        int key = dateKey(c.getYear(), c.getMonth(), c.getDay());
        return key >= mMinDate && key <= mMaxDate;
    }

    /** A copy of the day carrying the marks that setSchemeDate gave it. */
    private Calendar withScheme(Calendar day) {
        Calendar c = newCalendar(day.getYear(), day.getMonth(), day.getDay());
        Calendar scheme = mSchemeDates.get(c.toString());
        if (scheme != null) {
            c.setSchemeColor(scheme.getSchemeColor());
            c.setScheme(scheme.getScheme());
            List<Calendar.Scheme> schemes = scheme.getSchemes();
            if (schemes != null) {
                for (Calendar.Scheme s : schemes) {
                    c.addScheme(s);
                }
            }
        }
        return c;
    }

    /** Lays the shown month out on the grid. */
    private void refreshMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShowYear, mShowMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < mDayCells.length; i++) {
            int day = i - offset + 1;
            TextView cell = mDayCells[i];
            if (day < 1 || day > days) {
                mCellCalendars[i] = null;
                cell.setText("");
                cell.setBackground(null);
                cell.setClickable(false);
            } else {
                Calendar c = newCalendar(mShowYear, mShowMonth, day);
                mCellCalendars[i] = c;
                cell.setClickable(true);
                styleCell(cell, c);
            }
        }
        for (int row = 0; row < mWeekRows.length; row++) {
            boolean used = false;
            for (int col = 0; col < 7; col++) {
                used |= mCellCalendars[row * 7 + col] != null;
            }
            mWeekRows[row].setVisibility(used ? View.VISIBLE : View.GONE);
        }
    }

    private void styleCell(TextView cell, Calendar c) {
        boolean selected = c.equals(mSelected);
        boolean enabled = isInRange(c)
                && (mInterceptListener == null || !mInterceptListener.onCalendarIntercept(withScheme(c)));
        boolean today = c.getYear() == mCurYear && c.getMonth() == mCurMonth && c.getDay() == mCurDay;
        Calendar scheme = mSchemeDates.get(c.toString());
        int schemeColor = scheme != null && scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : DEFAULT_SCHEME_COLOR;

        SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(c.getDay()));
        if (scheme != null && !TextUtils.isEmpty(scheme.getScheme())) {
            int start = text.length();
            text.append('\n').append(scheme.getScheme());
            text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(selected ? Color.WHITE : schemeColor), start, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cell.setText(text);

        if (selected) {
            cell.setTextColor(Color.WHITE);
            cell.setBackground(disc(SELECTED_COLOR));
        } else {
            cell.setTextColor(!enabled ? DISABLED_TEXT_COLOR : today ? CURRENT_DAY_COLOR : TEXT_COLOR);
            cell.setBackground(scheme != null ? disc((schemeColor & 0x00FFFFFF) | 0x33000000) : null);
        }
    }

    private static Drawable disc(final int color) {
        return new Drawable() {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(Canvas canvas) {
                Rect b = getBounds();
                paint.setColor(color);
                canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }

    private void onDayClick(int index) {
        Calendar day = mCellCalendars[index];
        if (day == null) {
            return;
        }
        Calendar c = withScheme(day);
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(c)) {
            mInterceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        if (!isInRange(c)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        mSelected = day;
        refreshMonth();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(c, true);
        }
    }

    /** This year (of today's date). */
    public int getCurYear() {
        return mCurYear;
    }

    /** This month, 1 to 12. */
    public int getCurMonth() {
        return mCurMonth;
    }

    /**
     * Only days from the first to the second date can be selected. A selection outside moves to
     * the first date, and its month is shown.
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        mMinDate = dateKey(minYear, minYearMonth, minYearDay);
        mMaxDate = dateKey(maxYear, maxYearMonth, maxYearDay);
        if (!isInRange(mSelected)) {
            mSelected = newCalendar(minYear, minYearMonth, minYearDay);
            mShowYear = minYear;
            mShowMonth = minYearMonth;
        }
        refreshMonth();
    }

    /** Marks the days whose Calendar.toString() is a key of the map. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates != null ? schemeDates : new HashMap<String, Calendar>();
        refreshMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        if (listener != null && mSelected != null && isInRange(mSelected)) {
            listener.onCalendarSelect(withScheme(mSelected), false);
        }
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        refreshMonth();
    }

    /** Told when a day is selected, or when a tapped day is outside the range. */
    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        /** isClick: selected by a tap (true) or by the view itself (false). */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Decides which days cannot be selected, and is told when one of them is tapped. */
    public interface OnCalendarInterceptListener {

        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
