package com.caltelio.presenter;

/**
 * The CMP account list request that CmpListPresenter sends.
 */
public interface CmpListView {
	void requestCallAndSMS(String currentPhone, String accessType, String auditType, String pageNo, String pageSize, String cusManagerName, String processId, String cusName, String startTime, String endTime);
}
