/*
 * Stand-in for the com.timepicker module (a copy of the time picker of Android-PickerView 4.x),
 * which is not in the sources and which the registry doesn't serve. The picker behind it,
 * TimePickerView, hands on to the framework's DatePicker and NumberPicker in a dialog.
 */
package com.timepicker;

import java.util.Date;

/**
 * Called each time the user turns one of the picker's columns, with the time now shown.
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
