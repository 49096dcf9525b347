package com.caltelio.presenter;

public interface CmpStopView {
    void requestCallAndSMS(String currentPhone, String id);
}
