/*
 * Holds seven strings for one customer order, including its number, status, staff, accept time,
 * channel, order id and customer name; the constructor takes them in field order.
 */
package com.evriren.bean;

public class CustOrderBean {
	public String custSoNumber;
	public String statusName;
	public String staffName;
	public String acceptTime;
	public String channelName;
	public String custOrderId;
	public String custName;

	public CustOrderBean(String custSoNumber, String statusName, String staffName, String acceptTime, String channelName, String custOrderId,
			String custName) {
		this.custSoNumber = custSoNumber;
		this.statusName = statusName;
		this.staffName = staffName;
		this.acceptTime = acceptTime;
		this.channelName = channelName;
		this.custOrderId = custOrderId;
		this.custName = custName;
	}
}
