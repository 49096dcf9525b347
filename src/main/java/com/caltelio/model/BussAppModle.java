package com.caltelio.model;

import com.caltelio.bean.BussAppBean;

/**
 * Callback pair: success delivers a BussAppBean, failure an error message string.
 */
public interface BussAppModle {

    void onCallSuccess(BussAppBean bean);

    void onCallError(String errorMsg);
}
