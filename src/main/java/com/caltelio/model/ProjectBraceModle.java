package com.caltelio.model;

import com.caltelio.bean.ProjectBraceBean;

/**
 * Callback pair: success delivers a ProjectBraceBean, failure an error message string.
 */
public interface ProjectBraceModle {

    void onSuccess(ProjectBraceBean bean);

    void onError(String errorMsg);
}
