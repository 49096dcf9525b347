/*
 * Holds a target's name, unit and value as three strings, all set together by the constructor.
 */
package com.evriren.bean;

public class BusQualityBean {
	public String targetName;
	public String targetUnit;
	public String targetValue;

	public BusQualityBean(String targetName, String targetUnit, String targetValue) {
		this.targetName = targetName;
		this.targetUnit = targetUnit;
		this.targetValue = targetValue;
	}
}
