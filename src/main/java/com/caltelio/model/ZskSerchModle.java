/*
 * Callback pair for one request: success delivers SerchBeans, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.repository.bean.SerchBeans;

public interface ZskSerchModle {

    void onCallSuccess(SerchBeans serchBeans);

    void onCallError(String errorCode);
}
