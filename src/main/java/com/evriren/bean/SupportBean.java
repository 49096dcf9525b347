/*
 * Four count and percentage values kept as strings and filled once by the constructor; nothing
 * here computes ongoingPercent from the counts.
 */
package com.evriren.bean;

public class SupportBean {
    public String totalNum;
    public String ongoingNum;
    public String completeNum;
    public String ongoingPercent;

    public SupportBean(String totalNum, String ongoingNum, String completeNum, String ongoingPercent) {
        this.totalNum = totalNum;
        this.ongoingNum = ongoingNum;
        this.completeNum = completeNum;
        this.ongoingPercent = ongoingPercent;
    }
}
