package com.caltelio.model;

import com.caltelio.bean.LookBean;

/**
 * Callback pair: success delivers a LookBean, failure an error message string.
 */
public interface LookModle {

    void onCallSuccess(LookBean bean);

    void onCallError(String errorMsg);
}
