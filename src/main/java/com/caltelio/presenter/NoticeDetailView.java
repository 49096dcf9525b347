/*
 * Contract for requesting one notice's detail by phone and notice id.
 */
package com.caltelio.presenter;

public interface NoticeDetailView {
    void requestCallAndSMS(String currentPhone,String noticeId);
}
