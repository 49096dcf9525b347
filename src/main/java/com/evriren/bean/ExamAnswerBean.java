/*
 * Pairs a question id with the chosen option key; the no-argument constructor leaves both null.
 */
package com.evriren.bean;

/**
 * 用户保存自己选择的答案
 */

public class ExamAnswerBean {
    public String quesId;
    public String optionKey;

    public ExamAnswerBean(String quesId, String optionKey) {
        this.quesId = quesId;
        this.optionKey = optionKey;
    }

    public ExamAnswerBean() {
    }
}
