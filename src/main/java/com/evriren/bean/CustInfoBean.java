/*
 * Holds a customer's id, name and certAddress, plus custTypeName when the four-argument
 * constructor is used; the three-argument one leaves it null.
 */
package com.evriren.bean;

public class CustInfoBean {
	public String custId;
	public String custName;
	public String certAddress;
	public String custTypeName;

	public CustInfoBean(String custId, String custName, String certAddress) {
		this.custId = custId;
		this.custName = custName;
		this.certAddress = certAddress;
	}

	public CustInfoBean(String custId, String custName, String certAddress, String custTypeName) {
		this.custId = custId;
		this.custName = custName;
		this.certAddress = certAddress;
		this.custTypeName = custTypeName;
	}
}
