/*
 * re_value holds roleList, a plain list of strings such as role names, with no nested item type.
 */
package com.caltelio.bean;

import java.util.List;

public class JsBeanList {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"roleList":["角色1-专业技术专家","角色2"]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<String> roleList;
    }
}
