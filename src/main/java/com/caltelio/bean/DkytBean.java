/*
 * re_value holds useList, a list of entries with a single useName string each; all nested types
 * are non-static inner classes.
 */
package com.caltelio.bean;

import java.util.List;

public class DkytBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"useList":[{"useName":"核心业务外联"},{"useName":"其他"},{"useName":"一号通业务"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        public List<UseListBean> useList;

        public class UseListBean {
            /**
             * useName : 核心业务外联
             */

            public String useName;
        }
    }
}
