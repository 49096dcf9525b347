/*
 * Holds one calendar event like LeaveEventBean and adds start and end times. Its list field keeps
 * the same leaveInfo name.
 */
package com.evriren.bean;

import java.util.List;

/**
 * 载入加班日历事件实体类
 */

public class OverEventBean {

    public String overtimeId;
    public String userName;
    public String imgPath;
    public String overTimeTitle;
    public List<String> leaveInfo;

    public String startTime;
    public String endTime;

    public OverEventBean(String overtimeId, String userName, String imgPath, String overTimeTitle, List<String> leaveInfo, String startTime, String endTime) {
        this.overtimeId = overtimeId;
        this.userName = userName;
        this.imgPath = imgPath;
        this.overTimeTitle = overTimeTitle;
        // The caller's list is stored by reference, not copied, so both sides see the same
        // changes.
        this.leaveInfo = leaveInfo;
        this.startTime = startTime;
        this.endTime = endTime;
    }

}
