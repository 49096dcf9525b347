/*
 * Holds one calendar event: an id, a user name, an image path, a title and a list of info strings.
 */
package com.evriren.bean;

import java.util.List;

/**
 * 日历事件请假实体类
 */

public class LeaveEventBean {

    public String leaveId;
    public String userName;
    public String imgPath;
    public String leaveTitle;
    public List<String> leaveInfo;

    public LeaveEventBean(String leaveId, String userName, String imgPath, String leaveTitle, List<String> leaveInfo) {
        this.leaveId = leaveId;
        this.userName = userName;
        this.imgPath = imgPath;
        this.leaveTitle = leaveTitle;
        // The caller's list is stored by reference, so later changes the caller makes to it show
        // up here.
        this.leaveInfo = leaveInfo;
    }

}
