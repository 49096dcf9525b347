/*
 * Holds six public string fields for one patch-card entry, all assigned by the single constructor
 * without checks, so null or empty arguments are kept as given.
 */
package com.evriren.bean;

public class AllDayPatchBean {
	public String patchCardId;
	public String userName;
	public String imgPath;
	public String overTimeTitle;
	public String patchCardType;
	public String patchTime;

	public AllDayPatchBean(String patchCardId, String userName, String imgPath, String overTimeTitle, String patchCardType, String patchTime) {
		this.patchCardId = patchCardId;
		this.userName = userName;
		this.imgPath = imgPath;
		this.overTimeTitle = overTimeTitle;
		this.patchCardType = patchCardType;
		this.patchTime = patchTime;
	}
}
