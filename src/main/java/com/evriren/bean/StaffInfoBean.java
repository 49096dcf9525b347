/*
 * Holds ten string fields describing the staff member after login. All are set through one
 * constructor and then read or changed directly as public fields, with no validation.
 */
package com.evriren.bean;

/**
 * 登录后用户信息
 */

public class StaffInfoBean {
    public String staffId;
    public String staffCode;
    public String staffName;
    public String accNbr;
    public String staffType;
    public String roleCodes;
    public String orgId;
    public String tokenId;
    public String custType;
    /**
     * Kept as a String, not a boolean, so callers compare its text instead of testing it as a
     * flag.
     */
    public String isHavePwd;

    public StaffInfoBean(String staffId, String staffCode, String staffName, String accNbr, String staffType, String roleCodes, String orgId, String tokenId, String custType, String isHavePwd) {
        this.staffId = staffId;
        this.staffCode = staffCode;
        this.staffName = staffName;
        this.accNbr = accNbr;
        this.staffType = staffType;
        this.roleCodes = roleCodes;
        this.orgId = orgId;
        this.tokenId = tokenId;
        this.custType = custType;
        this.isHavePwd = isHavePwd;
    }
}
