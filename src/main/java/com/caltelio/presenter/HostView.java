package com.caltelio.presenter;

public interface HostView {

    void requestCallAndSMS(String pollId,String code);
}
