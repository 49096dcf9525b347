/*
 * Holds filter strings that all start empty except timeType, which starts as "1".
 */
package com.caltelio.bean;

import java.io.Serializable;

/**
 * 权限
 */
public class ScreenRightRequestBean implements Serializable {

    public String milestoneName = "";
    public String isRelatedToMe = "";
    public String projectName = "";
    public String createTime = "";
    public String sponsorName = "";
    public String projectInstance = "";
    public String cityInfo = "";
    public String endTime = "";
    public String custName = "";
    /**
     * This is the only non-empty default, so code that treats an unset filter as empty must not
     * expect it here.
     */
    public String timeType = "1";
    //需求评审标识
    public String sceneType = "";
}
