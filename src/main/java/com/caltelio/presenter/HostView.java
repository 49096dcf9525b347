package com.caltelio.presenter;

public interface HostView {

    void requestCallAndSMS(String releasePageType,String projectId);
}
