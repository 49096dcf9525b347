/*
 * Holds a customer name, an optional custId, an int value and a maxCount; the three-argument
 * constructor leaves custId null.
 */
package com.evriren.bean;

public class CusDevTopBean {
    public String custName;
    public String custId;
    public int value;
    public int maxCount;
    public CusDevTopBean(String custName,  int value,int maxCount) {
        this.custName = custName;
        this.value = value;
        this.maxCount = maxCount;
    }
    public CusDevTopBean(String custName, String custId,  int value,int maxCount) {
        this.custName = custName;
        this.custId = custId;
        this.value = value;
        this.maxCount = maxCount;
    }
}
