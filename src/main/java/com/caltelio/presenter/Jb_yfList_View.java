package com.caltelio.presenter;

public interface Jb_yfList_View {

    void requestCallAndSMS(String currentPhone,String start,String end);
}
