package com.caltelio.model;

import com.caltelio.bean.Fk_Bean;

/**
 * Callback pair: success delivers a Fk_Bean, failure an error message string.
 */
public interface FkModle {

    void onSuccess(Fk_Bean bean);

    void onError(String errorMsg);
}
