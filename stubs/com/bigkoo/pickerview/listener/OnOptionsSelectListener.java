/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which the registry doesn't serve.
 * The picker behind it, OptionsPickerView, hands on to the framework's NumberPicker in a dialog.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called when the options picker is confirmed, with the index picked in each column (0 for a
 * column that isn't shown) and the confirm button.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
