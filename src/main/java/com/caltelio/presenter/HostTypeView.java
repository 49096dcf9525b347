package com.caltelio.presenter;

import com.caltelio.bean.requestData;

import java.util.List;

public interface HostTypeView {

    void requestCallAndSMS(String currentPhone,String projectId,String requestTitle,List<requestData> datas);
}
