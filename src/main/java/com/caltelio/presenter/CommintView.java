package com.caltelio.presenter;

/**
 * The prepaid-recharge start request that CommintPresenter sends.
 */
public interface CommintView {
	void requestDkData(String currentPhone, String custName, String cashUse, String amountOfUse, String dateDeposit, String nameParty, String sumMoney, String nextUserId, String isSms, String subscriberFileUrl, String subscriberFileName);
}
