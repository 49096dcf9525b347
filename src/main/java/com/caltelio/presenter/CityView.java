package com.caltelio.presenter;

public interface CityView {
    void requestCallAndSMS();
}
