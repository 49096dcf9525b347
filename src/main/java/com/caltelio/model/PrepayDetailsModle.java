package com.caltelio.model;

import com.caltelio.bean.PrepayDetailsBean;

/**
 * Callback pair: success delivers a PrepayDetailsBean, failure an error message string.
 */
public interface PrepayDetailsModle {

    void onCallSuccess(PrepayDetailsBean bean);

    void onCallError(String errorMsg);
}
