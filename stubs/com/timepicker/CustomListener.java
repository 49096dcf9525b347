/*
 * Stand-in for the com.timepicker module (a copy of the time picker of Android-PickerView 4.x),
 * which is not in the sources and which the registry doesn't serve. The picker behind it,
 * TimePickerView, hands on to the framework's DatePicker and NumberPicker in a dialog.
 */
package com.timepicker;

import android.view.View;

/**
 * Receives the custom layout given to TimePickerBuilder.setLayoutRes once it is inflated, so the
 * caller can find its own views and set their listeners.
 */
public interface CustomListener {

    void customLayout(View v);
}
