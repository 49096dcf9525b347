/*
 * Holds SIM entries and a page count. Each entry carries its state, number, ICCID, activation time
 * and customer ids as strings.
 */
package com.caltelio.bean;

import java.util.List;

public class SIM_Bean {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        /**
         * Starts at 1, not 0, so it stays 1 when never assigned.
         */
        public int maxPage = 1;
        public List<SimListBean> simList;

        public static class SimListBean {
            public String simState;
            public String Msisdn;
            //激活时间
            public String activateTime;
            public String IccId;
            public String simStateCode;
            public String custId;
            public String custCode;
        }
    }
}
