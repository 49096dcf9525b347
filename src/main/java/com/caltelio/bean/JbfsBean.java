/*
 * re_value holds calculateList, a plain list of strings with no nested item type.
 */
package com.caltelio.bean;

import java.util.List;

public class JbfsBean {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"calculateList":["项目管理","经理信息"]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<String> calculateList;
    }
}
