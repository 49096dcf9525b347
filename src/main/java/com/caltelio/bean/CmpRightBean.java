package com.caltelio.bean;

import java.io.Serializable;

/**
 * Every field starts as an empty string rather than null.
 */
public class CmpRightBean implements Serializable {
    public String createTime = "";
    public String projectName = "";
    public String sponsorName = "";
    public String lcbx = "";
    public String endTime = "";
}
