/*
 * Callback pair for one request: success delivers ZskTjBeans, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.repository.bean.ZskTjBeans;

public interface ZskTjModle {

    void onCallSuccess(ZskTjBeans zskTjBeans);

    void onCallError(String errorCode);

}
