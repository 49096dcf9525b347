package com.caltelio.presenter;

/**
 * The project list request (one tab of the project support screen) that ProjectBracePresenter sends.
 */
public interface ProjectBraceView {
	void requestProjectBrace(String showType, String phoneNum, String pageNo, String pageSize, String milestoneName, String isRelatedToMe, String projectName, String createTime, String projectInstance, String sponsorName, String cityInfo, String endTime, String timeType, String custName, String sceneType);
}
