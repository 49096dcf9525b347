package com.caltelio.model;

import com.caltelio.bean.KhThreeBean;

/**
 * Callback pair: success delivers a KhThreeBean, failure an error message string.
 */
public interface KhThreeModle {

    void onCallSuccess(KhThreeBean bean);

    void onCallError(String errorMsg);
}
