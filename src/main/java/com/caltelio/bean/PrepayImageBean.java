/*
 * Holds a result string together with a file name and URL inside re_value.
 */
package com.caltelio.bean;

public class PrepayImageBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {

        public String result;
        public String fileName;
        public String fileUrl;
    }
}
