/*
 * Holds four strings, an income, a sortId and two customer counts, set by one constructor in the
 * order outAccIncome, sortId, arrCustCount, custCount.
 */
package com.evriren.bean;

public class CompanyViewBean {
    public String outAccIncome;
    public String sortId;
    public String arrCustCount;
    public String custCount;

    public CompanyViewBean(String outAccIncome, String sortId, String arrCustCount, String custCount) {
        this.outAccIncome = outAccIncome;
        this.sortId = sortId;
        this.arrCustCount = arrCustCount;
        this.custCount = custCount;
    }
}
