/*
 * Holds a sortId and three rate strings; the constructor takes sortId second, so callers must pass
 * arguments in that order.
 */
package com.evriren.bean;

public class BusinessQualityBean {
	public String activeRate;
	public String sortId;
	public String activationRate;
	public String outaccRate;

	public BusinessQualityBean(String activeRate, String sortId, String activationRate, String outaccRate) {
		this.activeRate = activeRate;
		this.sortId = sortId;
		this.activationRate = activationRate;
		this.outaccRate = outaccRate;
	}
}
