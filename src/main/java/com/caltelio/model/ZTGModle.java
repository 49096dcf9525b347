/*
 * Callback pair using onSuccess/onError: delivers a ZTG_Bean or a message string.
 */
package com.caltelio.model;

import com.caltelio.bean.ZTG_Bean;

public interface ZTGModle {
    void onSuccess(ZTG_Bean zskBean);
    void onError(String mess);
}
