package com.caltelio.model;

import com.caltelio.bean.SuccessBean;

/**
 * Callback pair: success delivers a SuccessBean, failure an error message string.
 */
public interface KhbjModle {

    void onCallSuccess(SuccessBean bean);

    void onCallError(String errorMsg);
}
