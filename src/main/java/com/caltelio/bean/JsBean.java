package com.caltelio.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A role name for the one-level role picker (JsBeanList.re_value.roleList).
 */
public class JsBean implements IPickerViewData {
    public String name;

    public JsBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
