package com.caltelio.presenter;

public interface CmpApproveView {
    void requestCallAndSMS(String currentPhone, String id, String situationType, String approvalContent, String isSms);
}
