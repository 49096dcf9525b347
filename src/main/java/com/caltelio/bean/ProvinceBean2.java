package com.caltelio.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An entry of a one-level picker (the scene picker of AlterProjectActivity): its index and the name shown.
 */
public class ProvinceBean2 implements IPickerViewData {
    private long id;
    private String name;

    public ProvinceBean2(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
