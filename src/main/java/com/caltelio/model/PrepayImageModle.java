package com.caltelio.model;

import com.caltelio.bean.PrepayImageBean;

/**
 * Callback pair: success delivers a PrepayImageBean, failure an error message string.
 */
public interface PrepayImageModle {

    void onPhotoSuccess(PrepayImageBean bean);

    void onPhotoError(String errorMsg);
}
