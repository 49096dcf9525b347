package com.caltelio.presenter;

public interface Jb_tj_View {

    void requestCallAndSMS(String currentPhone,String startTime,String endTime,String overTimeDate,String isVacations,String isBusinessType,String overTimeRemake);
}
