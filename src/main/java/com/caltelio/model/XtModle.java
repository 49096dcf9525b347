/*
 * Callback pair for one request: success delivers an AlterProjectBean, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.bean.AlterProjectBean;

public interface XtModle {

    void onCallSuccess(AlterProjectBean bean);

    void onCallError(String errorCode);


}
