/*
 * re_value holds leaderList, each entry pairing a name with a phone string; the nested types are
 * non-static inner classes.
 */
package com.caltelio.bean;

import java.util.List;

public class LdrBean {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"leaderList":[{"userName":"领导姓名","leaderPhone":"电话号码"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        public List<LeaderListBean> leaderList;

        public class LeaderListBean {
            /**
             * userName : 领导姓名
             * leaderPhone : 电话号码
             */

            public String userName;
            /**
             * Phone is kept as text.
             */
            public String leaderPhone;
        }
    }
}
