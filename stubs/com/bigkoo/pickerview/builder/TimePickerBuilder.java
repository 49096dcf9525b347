/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which the registry doesn't serve.
 * The picker it builds, TimePickerView, hands on to the framework's DatePicker in a dialog.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Builds a year-month-day picker that starts at today.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener);
    }
}
