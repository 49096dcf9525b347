/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which the registry doesn't serve.
 * The picker behind it, TimePickerView, hands on to the framework's DatePicker in a dialog.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when the time picker is confirmed, with the picked date and the confirm button.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
