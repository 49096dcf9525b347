package com.caltelio.presenter;

/**
 * The prepaid-recharge approval request that Sp_Presenter sends.
 */
public interface Sp_View {
	void requestCallAndSMS(String currentPhone, String auditOpinion, String processId, String auditId, String isPass, String operateTimeFormat, String operateResult, String nextUserId, String approvalType, String isSms);
}
