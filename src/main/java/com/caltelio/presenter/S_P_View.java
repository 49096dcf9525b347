/*
 * Contract for submitting one approval decision together with its message.
 */
package com.caltelio.presenter;

public interface S_P_View {
    void requestCallAndSMS(String currentPhone, String approvalId, String approvalType, String approvalState, String approvalMessage, String supportPhone);
}
