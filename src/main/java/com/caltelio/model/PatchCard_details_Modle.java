package com.caltelio.model;

import com.caltelio.bean.PatchCardDetailsBeans;

/**
 * Callback pair: success delivers PatchCardDetailsBeans, failure an error message string.
 */
public interface PatchCard_details_Modle {

    void onCallSuccess(PatchCardDetailsBeans bean);

    void onCallError(String errorMsg);
}
