/*
 * Declares the one request that ZskPDPresenter implements.
 */
package com.caltelio.presenter;

public interface ZskPDView {
    public void requestCallAndSMS(String currentPhone);
}
