/*
 * Callback pair for one request: success delivers a ZskTitleBean, failure an error code.
 */
package com.caltelio.model;

import com.caltelio.bean.ZskTitleBean;

public interface ZskTitleModle {

    void onCallSuccess(ZskTitleBean zskTitleBean);

    void onCallError(String errorCode);
}
