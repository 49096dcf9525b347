package com.caltelio.presenter;

/**
 * The CMP account application that CmpLauchPresenter sends.
 */
public interface CmpLauchView {
	void requestCallAndSMS(String processType, String currentPhone, String ptzh, String custName, String companyJieRu, String cusXM, String cusMobile, String cusEmail, String companyMobile, String companyCz, String companyAddress, String cusProCity, String cusManagerName, String cusManagerMobile, String cusManagerEmail, String secretUpload, String desc, String isSms, String subscriberFileUrl, String subscriberFileName, String apiAccountName, String problemDesc);
}
