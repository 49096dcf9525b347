/*
 * Contract for the argument-free account-type information request.
 */
package com.caltelio.presenter;

public interface ProvinceCityInfoView {
    void requestCallAndSMS();
}
