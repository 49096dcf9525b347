/*
 * Holds one series of a trend: name, indexType, unit, a text targetValue and a list of Float
 * yValue points, stored by reference.
 */
package com.evriren.bean;

import java.util.List;

public class DevelopTrendChildBean {
	public String targetName;
	public String indexType;
	public String targetUnit;
	public String targetValue;
	public List<Float> yValue;

	public DevelopTrendChildBean(String targetName, String indexType, String targetUnit,
			String targetValue, List<Float> yValue) {
		this.targetName = targetName;
		this.indexType = indexType;
		this.targetUnit = targetUnit;
		this.targetValue = targetValue;
		this.yValue = yValue;
	}
}
