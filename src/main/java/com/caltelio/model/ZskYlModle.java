/*
 * Callback pair for one request: success delivers a SuccessBean, failure a code string.
 */
package com.caltelio.model;

import com.caltelio.bean.SuccessBean;

public interface ZskYlModle {
    void onCallSuccess(SuccessBean successBean);

    void onCallError(String code);
}
