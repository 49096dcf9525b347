/*
 * Contract for requesting analysis data by time, region and network type.
 */
package com.caltelio.presenter;

public interface LindanalyView {
    void requestCallAndSMS(String timeType,String regionCode,String netType);
}
