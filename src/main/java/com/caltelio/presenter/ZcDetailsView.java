/*
 * Declares the one request that ZcDetailsPresenter implements.
 */
package com.caltelio.presenter;

public interface ZcDetailsView {
    public void requestCallAndSMS(String currentPhone, String approvalId);
}
