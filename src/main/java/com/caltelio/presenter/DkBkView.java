/*
 * Contract for submitting one patch-card record with location and remark.
 */
package com.caltelio.presenter;

public interface DkBkView {
    void requestCallAndSMS(String currentPhone, String patchCardTimeType, String longitude, String latitude, String type, String patchCardRemake, String patchCardTime);
}
