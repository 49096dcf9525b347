/*
 * re_value holds topList, each entry a name and a string TARG_VAL; unlike the LindanalyBean entry
 * it has no PCT_VAL field.
 */
package com.caltelio.bean;

import java.util.List;

public class LindanalyListBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"topList":[{"MODALITY_NAME":"4G通信","TARG_VAL":"9921000"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<TopListBean> topList;

        public static class TopListBean {
            /**
             * MODALITY_NAME : 4G通信
             * TARG_VAL : 9921000
             */

            public String MODALITY_NAME;
            /**
             * Kept as text, 9921000 in the sample.
             */
            public String TARG_VAL;
        }
    }
}
