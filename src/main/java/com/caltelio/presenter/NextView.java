package com.caltelio.presenter;

/**
 * The request of the "next step" screen that NextPresenter sends.
 */
public interface NextView {
	void requestNext(String projectId, String releasePageType, String projectName, String cityInfo, String signingScale, String supportType, String netStandard, String custName,
					 String custType, String estimatedSize, String scene, String demandProfile,
					 String openedCard, String fields, String estimatedOpenCard, String initiatorPhoneNum, String memberExpertPhoneNums,
					 String expertId, String projectPlan, String projectBusModel, String projectCustIntroduce, String projectCustDemand);
}
