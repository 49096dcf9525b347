/*
 * Pairs a date with a remark for one calendar entry, set by the constructor and public afterwards.
 */
package com.evriren.bean;

//添加加班日历所需字段
public class LeaveCalendarBean1 {
    //加班时间
    public String overTimeDate;
    //加班原因
    public String overTimeRemake;

    public LeaveCalendarBean1(String overTimeDate, String overTimeRemake) {
        this.overTimeDate = overTimeDate;
        this.overTimeRemake = overTimeRemake;
    }
}
