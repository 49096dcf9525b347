/*
 * Contract for submitting one user's answer list against a paper id.
 */
package com.caltelio.presenter;

import com.caltelio.bean.AnswerBean;

import java.util.List;

public interface WjCommintView {

    void requestCallAndSMS(String userId, String paperId, List<AnswerBean> answerList);

}
