/*
 * Holds two title-value string pairs, title with value and title2 with value2, set by one
 * constructor.
 */
package com.evriren.bean;

public class BusinessDevBean {
	public String title;
	public String value;
	public String title2;
	public String value2;

	public BusinessDevBean(String title, String value, String title2, String value2) {
		this.title = title;
		this.value = value;
		this.title2 = title2;
		this.value2 = value2;
	}
}
