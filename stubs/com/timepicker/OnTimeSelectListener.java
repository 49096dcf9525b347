/*
 * Stand-in for the com.timepicker module (a copy of the time picker of Android-PickerView 4.x),
 * which is not in the sources and which the registry doesn't serve. The picker behind it,
 * TimePickerView, hands on to the framework's DatePicker and NumberPicker in a dialog.
 */
package com.timepicker;

import android.view.View;

import java.util.Date;

/**
 * Called when the time picker's own confirm button is pressed, with the picked time and the
 * button.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
