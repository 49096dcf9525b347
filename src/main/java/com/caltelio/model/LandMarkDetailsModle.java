package com.caltelio.model;

import com.caltelio.bean.LandMarkDetailsBean;

/**
 * Callback pair: success delivers a LandMarkDetailsBean, failure an error message string.
 */
public interface LandMarkDetailsModle {

    void onCallSuccess(LandMarkDetailsBean bean);

    void onCallError(String errorMsg);
}
