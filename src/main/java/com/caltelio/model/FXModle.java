package com.caltelio.model;

import com.caltelio.bean.FxBean;

/**
 * Callback pair: success delivers a FxBean, failure an error message string.
 */
public interface FXModle {

    void onCallSuccess(FxBean bean);

    void onCallError(String errorMsg);
}
