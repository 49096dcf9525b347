/*
 * Contract for requesting a dated, paged patch-card list for a phone.
 */
package com.caltelio.presenter;

public interface PatchCardListView {
    
    void requestCallAndSMS(String currentPhone,String startTime,String endTime,String pageNo,String pageSize);

   
}
