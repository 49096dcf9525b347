/*
 * Holds a reply made of a code, a message and a value listing templates, each with an id, option
 * type, content and boolean flag.
 */
package com.caltelio.repository.bean;

public class ApprovalTemplListBeans {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        public java.util.List<TempListBean> tempList;

        public class TempListBean {

            public String templateId;
            public String optionType;
            public String templateContent;
            public boolean isFlag;
        }
    }
}
