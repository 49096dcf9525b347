package com.caltelio.presenter;

public interface ClickNoticeReadView {
    void requestCallAndSMS(String currentPhone, String id);
}
