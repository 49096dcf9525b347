/*
 * Holds a reply of code, message and a list of entries, each with an id, file name and
 * description.
 */
package com.caltelio.repository.bean;

public class SerchBeans {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;


    public class ReValueBean {
        public java.util.List<ListBean> list;

        public class ListBean {

            public String id;
            public String fileName;
            public String fileDesc;
        }
    }
}
