package com.caltelio.model;

import com.caltelio.bean.ProinceCityInfoBean;

/**
 * Callback pair: success delivers a ProinceCityInfoBean, failure an error message string.
 */
public interface ProvinceCityInfoModle {

    void onCallSuccess(ProinceCityInfoBean bean);

    void onCallError(String errorMsg);
}
