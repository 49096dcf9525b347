package com.caltelio.model;

import com.caltelio.bean.PhotoUrlBean;

/**
 * Callback pair: success delivers a PhotoUrlBean, failure an error message string.
 */
public interface PhotoModle {

    void onPhotoSuccess(PhotoUrlBean bean);

    void onPhotoError(String errorMsg);
}
