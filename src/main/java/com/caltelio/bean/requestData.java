/*
 * Holds four submission strings, with fileIds kept as one string rather than a list.
 */
package com.caltelio.bean;

/**
 * 确定提交 传递实体类
 *
 */
public class requestData {
    public String leaderPhone;//部门领导手机号码
    public String remake;
    public String expertId;
    public String fileIds;
}
