/*
 * re_value holds userList, a list of name and id string pairs; both nested classes are non-static
 * inner classes.
 */
package com.caltelio.bean;

import java.util.List;

public class HjclrBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"userList":[{"userName":"名称*取状态为1(拜访过)的","userId":"ID*存到状态接口调用（修改接口）"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

   public    class ReValueBean {
        public List<UserListBean> userList;

     public    class UserListBean {
            /**
             * userName : 名称*取状态为1(拜访过)的
             * userId : ID*存到状态接口调用（修改接口）
             */

            public String userName;
            /**
             * Kept as a string, so ids compare as text.
             */
            public String userId;

        }


    }
}
