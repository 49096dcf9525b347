/*
 * Holds three filter strings that start empty rather than null. They can be concatenated or
 * compared without a null check until one is set to null.
 */
package com.caltelio.bean;

import java.io.Serializable;

/**
 * 权限请求参数 预存
 */
public class PrepayRightBean implements Serializable {

    public String projectName = "";
    public String createTime = "";
    public String sponsorName = "";
}
