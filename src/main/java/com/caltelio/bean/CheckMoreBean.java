package com.caltelio.bean;

import java.util.List;

public class CheckMoreBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"memberList":[{"userName":"成员姓名","userPhoneNum":"用户电话号码","userType":"类型 0-专家，1-成员","userBeGoodAt":"擅长领域","userImg":"成员头像"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        public List<MemberListBean> memberList;

        /**
         * userType is a string code: "0" means expert and "1" means member. Compare it as text,
         * not as an int.
         */
        public class MemberListBean {

            /**
             * userName : 成员姓名
             * userPhoneNum : 用户电话号码
             * userType : 类型 0-专家，1-成员
             * userBeGoodAt : 擅长领域
             * userImg : 成员头像
             */

            public String userName;
            public String userPhoneNum;
            public String userType;
            public String userBeGoodAt;
            public String userImg;
        }
    }
}
