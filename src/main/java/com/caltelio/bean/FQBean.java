/*
 * Expert group response. Each entry holds an id, a name, an int memberCount and an isFlag boolean.
 */
package com.caltelio.bean;

import java.util.List;

public class FQBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"expertInfos":[{"expertId":"1","expertName":"集高层","memberCount":"4","isFlag":"是否选中 默认false"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<ExpertInfosBean> expertInfos;

        public static class ExpertInfosBean {
            /**
             * expertId : 1
             * expertName : 集高层
             * memberCount : 4
             * isFlag : 是否选中 默认false
             */

            public String expertId;
            public String expertName;
            /**
             * An int, 4 in the sample.
             */
            public int memberCount;
            /**
             * Primitive boolean that starts false on each new entry.
             */
            public boolean isFlag;
        }
    }
}
