/*
 * re_value holds two strings, totalScore and totalDetails. The score is text, not a number, so
 * arithmetic needs parsing first.
 */
package com.caltelio.bean;

public class DfBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"totalScore":"总分详情","totalDetails":"非常高，客户处于同行业，或有一体的层级领导岗位到访，纷认可，质量足够。"}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        /**
         * totalScore : 总分详情
         * totalDetails : 非常高，客户处于同行业，或有一体的层级领导岗位到访，纷认可，质量足够。
         */

        public String totalScore;
        public String totalDetails;
    }
}
