/*
 * Callback pair for one request: success delivers a ZcDetailsBean, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.bean.ZcDetailsBean;

public interface ZcDetailsModle {
    void onCallSuccess(ZcDetailsBean detailsBeans);

    void onCallError(String errorCode);
}
