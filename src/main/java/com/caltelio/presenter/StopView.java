/*
 * Contract for a presenter that sends a state change with an opinion.
 */
package com.caltelio.presenter;

/**
 * 暂停状态的View
 */

public interface StopView {
    void requestComment(String currentPhone, String type, String processId, String auditOpinion);
}
