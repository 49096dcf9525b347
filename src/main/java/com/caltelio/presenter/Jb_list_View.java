package com.caltelio.presenter;

public interface Jb_list_View {

    void requestCallAndSMS(String currentPhone,String startTime,String endTime,String pageNo,String pageSize);
}
