/*
 * Carries only a projectId string inside the re_code/re_msg/re_value envelope.
 */
package com.caltelio.bean;

public class SuccessBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public String projectId;
    }
}
