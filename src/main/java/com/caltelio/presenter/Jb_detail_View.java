package com.caltelio.presenter;

public interface Jb_detail_View {

    void requestCallAndSMS(String currentPhone,String overTimeId);
}
