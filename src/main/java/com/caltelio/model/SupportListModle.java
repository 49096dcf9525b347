package com.caltelio.model;

import com.caltelio.bean.Support_list_Bean;

/**
 * Callback pair: success delivers a Support_list_Bean, failure an error message string.
 */
public interface SupportListModle {

    void onCallSuccess(Support_list_Bean bean);

    void onCallError(String errorMsg);
}
