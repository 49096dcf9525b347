package com.caltelio.presenter;

public interface CmpDetailsView {
    void requestCallAndSMS(String currentPhone, String id);
}
