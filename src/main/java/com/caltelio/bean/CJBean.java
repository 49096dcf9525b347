/*
 * Picker item whose getPickerViewText returns the name given to the constructor; id is left null.
 */
package com.caltelio.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class CJBean implements IPickerViewData {
   public String  id;

    public String  name;

    public CJBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
