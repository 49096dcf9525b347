/*
 * Contract for requesting the home notice summary for a phone number.
 */
package com.caltelio.presenter;

public interface NoticeIndexView {
    
    void requestCallAndSMS(String currentPhone);

   
}
