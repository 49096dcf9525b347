/*
 * Holds a single file's URL and id as the re_value of the envelope.
 */
package com.caltelio.bean;

public class PhotoUrlBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {

        public String fileUrl;
        public String fileId;
    }
}
