package com.caltelio.model;

import com.caltelio.bean.JsBeanList;

/**
 * Callback pair: success delivers a JsBeanList, failure an error message string.
 */
public interface JsModle {

    void onCallSuccess(JsBeanList bean);

    void onCallError(String errorMsg);
}
