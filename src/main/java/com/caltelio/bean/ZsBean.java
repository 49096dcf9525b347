package com.caltelio.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An entry of a one-level picker with an id and a name (network standard, organisation, type ...).
 */
public class ZsBean implements IPickerViewData {
    public String id;
    public String name;

    public ZsBean() {
    }

    public ZsBean(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
