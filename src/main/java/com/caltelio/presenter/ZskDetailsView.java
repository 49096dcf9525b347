/*
 * Declares the one request that ZskDetailsPresenter implements.
 */
package com.caltelio.presenter;

public interface ZskDetailsView {
    public void requestCallAndSMS(String currentPhone, String id);
}
