/*
 * Declares the one request that ZskAddDelectPresenter implements.
 */
package com.caltelio.presenter;

public interface ZskAddDelectView {
    public void requestCallAndSMS(String currentPhone, String type, String channelName, String channelId);
}
