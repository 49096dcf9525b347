/*
 * Supplies picker items whose displayed text is the name.
 */
package com.caltelio.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class T_Bean implements IPickerViewData {
    public String name;
    public String id;

    /**
     * Sets only name, so id stays null until it is assigned directly.
     */
    public T_Bean(String name) {
        this.name = name;
    }

    /**
     * Returns name as it is, so a null name gives null text.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }
}
