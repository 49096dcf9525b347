package com.caltelio.presenter;

public interface CollectView {
    void requestCallAndSMS(String currentPhone, String collectType, String itemId, String itemValue);
}
