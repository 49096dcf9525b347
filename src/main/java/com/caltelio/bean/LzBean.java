/*
 * Picker item whose getPickerViewText returns the name passed to the constructor; id stays null.
 */
package com.caltelio.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class LzBean implements   IPickerViewData {

    public  String  id;
    public   String  name;

    public LzBean(String city) {
        this.name = city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
