/*
 * Callback pair for one request: success delivers a SuccessBean, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.bean.SuccessBean;

public interface ZxModle {
    void onCallSuccess(SuccessBean zskBean);

    void onCallError(String errorCode);
}
