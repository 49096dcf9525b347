/*
 * Holds three filter strings, each starting as an empty string rather than null.
 */
package com.caltelio.bean;

import java.io.Serializable;

/**
 * 选择右侧抽屉
 */
public class RightDrawableBean implements Serializable {

    public String projectName = "";
    public String custName = "";
    public String sponsorName = "";
}
