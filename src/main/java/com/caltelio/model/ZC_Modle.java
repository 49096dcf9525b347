/*
 * Callback pair for one request: success delivers a BraceCoordListBean, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.bean.BraceCoordListBean;

public interface ZC_Modle {

    void onCallSuccess(BraceCoordListBean bean);

    void onCallError(String errorCode);


}
