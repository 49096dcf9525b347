/*
 * Contract for requesting a filtered, paged notice list for a phone.
 */
package com.caltelio.presenter;

public interface NoticeListView {
    
    void requestCallAndSMS(String currentPhone,String pageNo,String pageSize,String noticeTitle,String isTop);

   
}
