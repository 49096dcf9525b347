package com.caltelio.model;

import com.caltelio.bean.BusinessBean;

/**
 * Callback pair: success delivers a BusinessBean, failure an error message string.
 */
public interface BuspostureModle {

    void onCallSuccess(BusinessBean bean);

    void onCallError(String errorMsg);
}
