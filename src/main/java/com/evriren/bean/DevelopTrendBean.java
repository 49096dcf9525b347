/*
 * Groups a trend's id, company, description and x-axis titles with a list of child series; both
 * lists are stored by reference.
 */
package com.evriren.bean;

import java.util.List;

public class DevelopTrendBean {
	public String id;
	public String modelCompany;
	public String targetDesc;
	public List<String> xTitle;
	public List<DevelopTrendChildBean> childBeanList;

	public DevelopTrendBean(String id, String modelCompany, String targetDesc,
			List<String> xTitle, List<DevelopTrendChildBean> childBeanList
			) {
		this.id = id;
		this.modelCompany = modelCompany;
		this.targetDesc = targetDesc;
		this.xTitle = xTitle;
		this.childBeanList = childBeanList;
	}
}
