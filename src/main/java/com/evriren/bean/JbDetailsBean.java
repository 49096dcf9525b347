/*
 * Models a response whose payload holds six unparsed strings: start and end times, two flags, a
 * remark and a date.
 */
package com.evriren.bean;

public class JbDetailsBean {

    public String re_code;
    public ReValueBean re_value;
    public String re_msg;

    public static class ReValueBean {

        public String endTime;
        public String startTime;
        public String isVacations;
        public String overTimeRemake;
        public String isBusinessType;
        public String overTimeDate;
    }
}
