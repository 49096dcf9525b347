/*
 * Contract, implemented by WjPresenter, to fetch paper information for a user.
 */
package com.caltelio.presenter;

public interface WJView {

    void requestCallAndSMS(String userId, String appType, String manualType);

}
