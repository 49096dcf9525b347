/*
 * Callback pair for one request: success delivers a SuccessBean, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.bean.SuccessBean;

public interface ZskAddDelectModle {

    void onCallSuccess(SuccessBean bean);

    void onCallError(String errorCode);
}
