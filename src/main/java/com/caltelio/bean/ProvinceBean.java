package com.caltelio.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An entry of a one-level picker (city or scene): its index and the name shown.
 */
public class ProvinceBean implements IPickerViewData {
    private long id;
    private String name;

    public ProvinceBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
