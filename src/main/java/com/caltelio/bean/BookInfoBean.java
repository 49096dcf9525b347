package com.caltelio.bean;

public class BookInfoBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"accName":"姓名",
     * "post":"所在部门",
     * "department":"岗位",
     * "shortNum":"短号",
     * "phoneNum":"移动电话",
     * "fxPhone":"集团短号",
     * "email":"邮箱",
     * "uesrPic":"头像"}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    /**
     * Field names follow the JSON keys as spelled, including uesrPic.
     */
    public class ReValueBean {
        /**
         * accName : 姓名
         * post : 所在部门
         * department : 岗位
         * shortNum : 短号
         * phoneNum : 移动电话
         * fxPhone : 集团短号
         * email : 邮箱
         * uesrPic : 头像
         */

        public String accName;
        public String department;
        public String post;
        /**
         * shortNum, phoneNum and fxPhone are strings, so leading zeros and formatting are kept as
         * sent.
         */
        public String shortNum;
        public String phoneNum;
        public String fxPhone;
        public String email;
        public String uesrPic;
    }
}
