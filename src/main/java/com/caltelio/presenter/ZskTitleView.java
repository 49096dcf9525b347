/*
 * Declares the one request that ZskTitlePresenter implements.
 */
package com.caltelio.presenter;

public interface ZskTitleView {
    public void requestCallAndSMS(String currentPhone);
}
