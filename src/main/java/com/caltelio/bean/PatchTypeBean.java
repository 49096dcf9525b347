/*
 * Holds two string lists in re_value whose field names are Chinese identifiers. Java accepts these
 * as written.
 */
package com.caltelio.bean;

import java.util.List;

public class PatchTypeBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<String> 上午上班卡;
        public List<String> 下午下班卡;
    }
}
