/*
 * Holds an operation result and its time as two strings in re_value.
 */
package com.caltelio.bean;

public class SixBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public String operateResult;
        public String operateTime;
    }
}
