package com.caltelio.model;

import com.caltelio.bean.ProjectDetailsBean;

/**
 * Callback pair: success delivers a ProjectDetailsBean, failure an error message string.
 */
public interface ProjectDetailsModle {

    void onSuccess(ProjectDetailsBean bean);

    void onError(String errorMsg);
}
