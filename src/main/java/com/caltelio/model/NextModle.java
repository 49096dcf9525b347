package com.caltelio.model;

import com.caltelio.bean.SuccessBean;

/**
 * Callback pair: success delivers a SuccessBean, failure an error message string.
 */
public interface NextModle {

    void onNextSuccess(SuccessBean bean);

    void onNextError(String errorMsg);
}
