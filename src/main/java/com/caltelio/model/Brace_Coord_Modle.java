package com.caltelio.model;

import com.caltelio.bean.B_Details_Bean;

/**
 * Callback pair: success delivers a B_Details_Bean, failure an error message string.
 */
public interface Brace_Coord_Modle {

    void onSuccess(B_Details_Bean bean);

    void onError(String errorMsg);
}
