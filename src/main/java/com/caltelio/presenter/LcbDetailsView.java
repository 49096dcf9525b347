/*
 * Declares the approval details request taking a phone and approvalId.
 */
package com.caltelio.presenter;

public interface LcbDetailsView {
    void requestCallAndSMS(String currentPhone, String approvalId);
}
