package com.caltelio.presenter;

/**
 * The project change request that XgPresenter sends.
 */
public interface XgView {
	void requestCallAndSMS(String projectId, String currentPhone, String custName, String custType, String projectName, String cityInfo, String estimatedSize, String estimatedOpenCard, String scene, String netStandard, String demandProfile, String projectPlan, String projectBusModel, String projectCustIntroduce, String projectCustDemand, String addFileIds, String delFileIds, String updatelnitUserPhone);
}
