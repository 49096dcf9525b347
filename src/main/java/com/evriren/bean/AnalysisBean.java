/*
 * Pairs a sortId string with a list of AnalysisChildBean rows; the list reference is stored as
 * passed.
 */
package com.evriren.bean;

import java.util.List;

public class AnalysisBean {
	public String sortId;
	public List<AnalysisChildBean> childBeanList;

	public AnalysisBean(String sortId, List<AnalysisChildBean> childBeanList) {
		this.sortId = sortId;
		this.childBeanList = childBeanList;
	}
}
