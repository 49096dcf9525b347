/*
 * Carries four public string fields filled by one constructor; nothing is parsed or checked, so
 * any numeric handling falls to callers.
 */
package com.evriren.bean;

public class RiskPreventBean {
    public String realRate;
    public String sortId;
    public String minRate;
    public String cardBindRate;

    public RiskPreventBean(String realRate, String sortId, String minRate, String cardBindRate) {
        this.realRate = realRate;
        this.sortId = sortId;
        this.minRate = minRate;
        this.cardBindRate = cardBindRate;
    }
}
