package com.caltelio.model;

import com.evriren.bean.JbDetailsBean;

/**
 * Callback pair: success delivers a JbDetailsBean, failure an error message string.
 */
public interface Jb_details_Modle {

    void onCallSuccess(JbDetailsBean bean);

    void onCallError(String errorMsg);
}
