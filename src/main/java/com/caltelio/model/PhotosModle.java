package com.caltelio.model;

import com.caltelio.bean.PhotoListBean;

/**
 * Callback pair: success delivers a PhotoListBean, failure an error message string.
 */
public interface PhotosModle {

    void onPhotoSuccess(PhotoListBean bean);

    void onPhotoError(String errorMsg);
}
