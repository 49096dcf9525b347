/*
 * Holds two lists under re_value. topList entries have a name, a double percent and a string
 * target value. bingtuList entries have a color, a name, a string percent and an int target value.
 */
package com.caltelio.bean;

import java.util.List;

public class LindanalyBean {


    /**
     * re_code : 1
     * re_msg : 0
     * re_value : {"topList":[{"MODALITY_NAME":"4G通信","PCT_VAL":30.77,"TARG_VAL":"9921000"}],
     * "bingtuList":[{"COLOR":"#FACBE4","INDUSTRY_NAME":"政府机构","PCT_VAL":"16","TARG_VAL":9297000}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        public List<TopListBean> topList;
        public List<BingtuListBean> bingtuList;

        public class TopListBean {
            /**
             * MODALITY_NAME : 4G通信
             * PCT_VAL : 30.77
             * TARG_VAL : 9921000
             */

            public String MODALITY_NAME;
            public double PCT_VAL;
            public String TARG_VAL;
        }

        public class BingtuListBean {
            /**
             * COLOR : #FACBE4
             * INDUSTRY_NAME : 政府机构
             * PCT_VAL : 16
             * TARG_VAL : 9297000
             */

            public String COLOR;
            public String INDUSTRY_NAME;
            public String PCT_VAL;
            /**
             * The two lists type the same keys differently: here PCT_VAL is a string and TARG_VAL
             * an int, while TopListBean uses a double and a string.
             */
            public int TARG_VAL;
        }
    }
}
