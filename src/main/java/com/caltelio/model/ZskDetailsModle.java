/*
 * Callback pair for one request: success delivers ZskDetailsBeans, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.repository.bean.ZskDetailsBeans;

public interface ZskDetailsModle {

    void onCallSuccess(ZskDetailsBeans zskDetailsBeans);

    void onCallError(String errorCode);
}
