/*
 * Declares the eight-text edit request; KhbjPresenter posts each argument as a JSON key.
 */
package com.caltelio.presenter;

public interface KhbjView {
    void requestCallAndSMS(String projectId, String editType, String painText, String demandText,
                           String sebsitiveText, String viewProjectText, String viewKeyPersonText,
                           String viewPathText);
}
