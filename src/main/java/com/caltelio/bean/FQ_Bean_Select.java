/*
 * Flat holder for one selected member's name, phone, project, type and image.
 */
package com.caltelio.bean;

public class FQ_Bean_Select {
    public String userName;
    public String userPhone;
    public String projectId;
    public String userType;
    public String userImg;
}
