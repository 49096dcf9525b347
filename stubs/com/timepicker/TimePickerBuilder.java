/*
 * Stand-in for the com.timepicker module (a copy of the time picker of Android-PickerView 4.x),
 * which is not in the sources and which the registry doesn't serve. The picker it builds,
 * TimePickerView, hands on to the framework's DatePicker and NumberPicker in a dialog.
 */
package com.timepicker;

import android.content.Context;

import java.util.Calendar;

/**
 * Collects the time picker's settings, then builds it.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener timeSelectListener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private boolean[] type = new boolean[]{true, true, true, false, false, false};
    private int dividerColor = 0xFFD5D5D5;
    private int layoutRes;
    private CustomListener customListener;
    private OnTimeSelectChangeListener timeSelectChangeListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /** The time shown first; now when not set. */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** The earliest and latest time that can be picked (either may be null). */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * true: only the selected item carries its unit label. The framework pickers have no such
     * mode: the time columns show their label (时, 分, 秒) on every item either way.
     */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /**
     * Shows the caller's layout above the pickers in place of the default cancel / confirm bar;
     * customListener receives it once inflated, and its buttons close the picker themselves.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, timeSelectListener, timeSelectChangeListener, date,
                startDate, endDate, type, dividerColor, layoutRes, customListener);
    }
}
