/*
 * Three public strings for one team member, set by the constructor without null or empty checks.
 */
package com.evriren.bean;

public class TeamMemberBean {
    public String userNames;
    public String userTypemc;
    public String userRemarks;

    public TeamMemberBean(String userNames, String userTypemc, String userRemarks) {
        this.userNames = userNames;
        this.userTypemc = userTypemc;
        this.userRemarks = userRemarks;
    }
}
