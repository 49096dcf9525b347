package com.caltelio.model;

import com.caltelio.bean.SIM_Bean;

/**
 * Callback pair: success delivers a SIM_Bean, failure an error message string.
 */
public interface Serch_Cp_Modle {

    void onCallSuccess(SIM_Bean bean);

    void onCallError(String errorMsg);
}
