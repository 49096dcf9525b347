package com.caltelio.model;

import com.caltelio.bean.DfBean;

/**
 * Callback pair: success delivers a DfBean, failure an error message string.
 */
public interface DfModle {

    void onCallSuccess(DfBean bean);

    void onCallError(String errorMsg);
}
