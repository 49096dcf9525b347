/*
 * Contract for a presenter that requests an approval receipt step.
 */
package com.caltelio.presenter;

/**
 * 审批的View
 */

public interface T_tView {
    void requestCallAndSMS(String currentPhone, String processId, String auditId);
}
