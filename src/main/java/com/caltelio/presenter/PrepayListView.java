package com.caltelio.presenter;

/**
 * The prepaid-recharge list request that PrepayListPresenter sends.
 */
public interface PrepayListView {
	void requestCallAndSMS(String currentPhone, String accessType, String pageNo, String pageSize, String custName, String userName, String startTime, String processInstanceId, String showType, String auditType);
}
