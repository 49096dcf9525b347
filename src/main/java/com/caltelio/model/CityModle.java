package com.caltelio.model;

import com.caltelio.bean.CityDataBean;

/**
 * Callback pair: success delivers a CityDataBean, failure an error message string.
 */
public interface CityModle {

    void onCallSuccess(CityDataBean bean);

    void onCallError(String errorMsg);
}
