/*
 * Member list response whose re_value wraps depMemberList. Each entry holds a picture, a name, a
 * role string and short and mobile numbers as strings, plus a checked flag that is not among the
 * sample keys.
 */
package com.caltelio.bean;

import java.util.List;

public class BookListBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"depMemberList":[{"USER_PIC":"头像图片",
                                   "ACC_NAME":"姓名","DEPARTMENT":"职位","SHORT_NBR":"短号","PHONE_NBR":"移动电话","FX_PHONE":"集团短号"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        public List<DepMemberListBean> depMemberList;

        public class DepMemberListBean {
            /**
             * USER_PIC : 头像图片
             * ACC_NAME : 姓名
             * DEPARTMENT : 职位
             * SHORT_NBR : 短号
             * PHONE_NBR : 移动电话
             * FX_PHONE : 集团短号
             */

            public String USER_PIC;
            public String ACC_NAME;
            public String DEPARTMENT;
            public String SHORT_NBR;
            public String PHONE_NBR;
            public String FX_PHONE;
            /**
             * Primitive boolean, so every new member instance starts false.
             */
            public boolean isCheakFlag;
        }
    }
}
