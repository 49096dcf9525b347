/*
 * Contract for a presenter that fetches an approval receipt.
 */
package com.caltelio.presenter;

/**
 * 审批的View
 */

public interface Six_View {
    void requestCallAndSMS(String currentPhone, String processId, String auditId);
}
