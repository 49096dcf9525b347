/*
 * Pairs a type with a remark for one calendar entry; both are set only by the constructor.
 */
package com.evriren.bean;

//添加请假日历所需字段
public class LeaveCalendarBean {
    //类型
    public String leaveType;
    //请假原因
    public String leaveRemake;

    public LeaveCalendarBean(String leaveType, String leaveRemake) {
        this.leaveType = leaveType;
        this.leaveRemake = leaveRemake;
    }
}
