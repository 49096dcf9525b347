package com.caltelio.model;

import com.caltelio.bean.SixBean;

/**
 * Callback pair: success delivers a SixBean, failure an error message string.
 */
public interface Six_Modle {

    void onCallSuccess(SixBean bean);

    void onCallError(String errorMsg);
}
