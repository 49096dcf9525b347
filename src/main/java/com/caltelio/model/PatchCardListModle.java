package com.caltelio.model;

import com.caltelio.bean.PatchCardListInfosBean;

/**
 * Callback pair: success delivers a PatchCardListInfosBean, failure an error message string.
 */
public interface PatchCardListModle {

    void onCallSuccess(PatchCardListInfosBean bean);

    void onCallError(String errorMsg);
}
