package com.caltelio.presenter;

public interface CmpDelectView {
    void requestCallAndSMS(String currentPhone, String id);
}
