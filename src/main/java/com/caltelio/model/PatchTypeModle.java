package com.caltelio.model;

import com.caltelio.bean.PatchTypeBean;

/**
 * Callback pair: success delivers a PatchTypeBean, failure an error message string.
 */
public interface PatchTypeModle {

    void onCallSuccess(PatchTypeBean bean);

    void onCallError(String errorMsg);
}
