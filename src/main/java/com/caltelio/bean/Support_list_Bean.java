/*
 * Holds support entries with id, time, expert and title strings. Each entry also has a boolean
 * flag that starts false.
 */
package com.caltelio.bean;

import java.util.List;

public class Support_list_Bean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        public List<SupportListBean> supportList;

        public class SupportListBean {

            public String supportId;
            public String createTime;
            public String supportExpert;
            public String supportTitle;

            //是否展开
            public boolean isFlag;
        }
    }
}
