/*
 * Stand-in for Android-PickerView 4.x (its wheelview module, com.contrarywind), which the
 * registry doesn't serve. The picker behind it, com.bigkoo.pickerview.view.OptionsPickerView,
 * hands on to the framework's NumberPicker in a dialog.
 */
package com.contrarywind.interfaces;

/**
 * An item of an options picker that gives its own text for the picker column.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
