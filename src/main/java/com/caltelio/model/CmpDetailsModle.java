package com.caltelio.model;

import com.caltelio.bean.CmpDetailsBean;

/**
 * Callback pair: success delivers a CmpDetailsBean, failure an error message string.
 */
public interface CmpDetailsModle {

    void onCallSuccess(CmpDetailsBean bean);

    void onCallError(String errorMsg);
}
