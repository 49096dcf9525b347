package com.caltelio.model;

import com.caltelio.bean.LcbDetailsBean;

/**
 * Callback pair: success delivers a LcbDetailsBean, failure an error message string.
 */
public interface LcbDetailsModle {

    void onCallSuccess(LcbDetailsBean bean);

    void onCallError(String errorMsg);
}
