/*
 * Holds four string fields for one entry, set together by the constructor; numeric-looking values
 * such as pct_val stay as text.
 */
package com.evriren.bean;

public class AnalysisChildBean {
	public String pct_val;
	public String industry_name;
	public String color;
	public String targ_val;

	public AnalysisChildBean(String pct_val, String industry_name, String color, String targ_val) {
		this.pct_val = pct_val;
		this.industry_name = industry_name;
		this.color = color;
		this.targ_val = targ_val;
	}
}
