/*
 * Groups seven SIM-card string fields, all set by a single constructor and left public for direct
 * reads and writes; the constructor copies its arguments in field order without checks.
 */
package com.evriren.bean;

public class SimCardBean {
    public String Msisdn;//预留号码
    public String simStateCode;//sim卡状态编码
    public String IccId;//sim卡号iccid
    public String simState;//sim卡状态
    public String custId;
    public String activateTime;//激活时间
    public String custCode;

    public SimCardBean(String msisdn, String simStateCode, String iccId, String simState, String custId, String activateTime, String custCode) {
        // Msisdn and IccId are capitalized fields, so they are assigned without this. and stay
        // distinct from the lowercase parameters.
        Msisdn = msisdn;
        this.simStateCode = simStateCode;
        IccId = iccId;
        this.simState = simState;
        this.custId = custId;
        this.activateTime = activateTime;
        this.custCode = custCode;
    }
}
