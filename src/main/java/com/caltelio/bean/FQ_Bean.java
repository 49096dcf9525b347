/*
 * Member list for a project. re_value holds projectId and memberList, and each member carries
 * image, name, phone, role and userType strings.
 */
package com.caltelio.bean;

import java.util.List;

public class FQ_Bean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"projectId":"1",
     * "memberList":[{"userImg":"头像","userName":"成员姓名","userPhone":"电话号码","roleName":"角色","userType":"类型：1-本方，2-合作方"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        /**
         * projectId : 1
         * memberList : [{"userImg":"头像","userName":"成员姓名","userPhone":"电话号码","roleName":"角色","userType":"类型：1-本方，2-合作方"}]
         */

        public String projectId;
        public List<MemberListBean> memberList;

        public class MemberListBean {
            /**
             * userImg : 头像
             * userName : 成员姓名
             * userPhone : 电话号码
             * roleName : 角色
             * userType : 类型：1-本方，2-合作方
             */

            public String userImg;
            public String userName;
            public String userPhone;
            public String roleName;
            /**
             * A string code; the sample lists 1 and 2 as its two values, so compare it as a
             * string, not an int.
             */
            public String userType;
        }
    }
}
