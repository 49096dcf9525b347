/*
 * Holds one project's basic row as strings, with an optional web URL.
 */
package com.evriren.bean;

/**
 * 项目基本信息
 */
public class ProjectInfoBean {

    public String createTime;
    public String projectUser;
    public String projectId;
    public String projectStateName;
    public String projectName;
    public String listType;
    public String isMajor;
    public String webUrl;

    /**
     * Leaves webUrl null, so readers must handle null for projects built this way.
     */
    public ProjectInfoBean(String createTime, String projectUser, String projectId, String projectStateName, String projectName, String listType, String isMajor) {
        this.createTime = createTime;
        this.projectUser = projectUser;
        this.projectId = projectId;
        this.projectStateName = projectStateName;
        this.projectName = projectName;
        this.listType = listType;
        this.isMajor = isMajor;
    }
    /**
     * Repeats the seven assignments and then adds webUrl. The two constructors do not chain, so a
     * new field must be assigned in both.
     */
    public ProjectInfoBean(String createTime, String projectUser, String projectId, String projectStateName, String projectName, String listType, String isMajor, String webUrl) {
        this.createTime = createTime;
        this.projectUser = projectUser;
        this.projectId = projectId;
        this.projectStateName = projectStateName;
        this.projectName = projectName;
        this.listType = listType;
        this.isMajor = isMajor;
        this.webUrl = webUrl;
    }
}
