/*
 * Paged log list. re_value holds maxPage and logList, and each log carries an id, an initiator,
 * details, and start, end and creation times as strings.
 */
package com.caltelio.bean;

import java.util.List;

public class LogsBean {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"maxPage":10,"logList":[{"logId":"1","initiatorName":"发起人","logDetails":"计划准备","startTime":"2022-02-01","endTime":"2022-12-01","createTime":"2022-02-02"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        /**
         * maxPage : 10
         * logList : [{"logId":"1","initiatorName":"发起人","logDetails":"计划准备","startTime":"2022-02-01","endTime":"2022-12-01","createTime":"2022-02-02"}]
         */

        public int maxPage;
        public List<LogListBean> logList;

        /**
         * Static nested, so it can be created on its own.
         */
        public static class LogListBean {
            /**
             * logId : 1
             * initiatorName : 发起人
             * logDetails : 计划准备
             * startTime : 2022-02-01
             * endTime : 2022-12-01
             * createTime : 2022-02-02
             */

            public String logId;
            public String initiatorName;
            public String logDetails;
            public String startTime;
            /**
             * Times are strings, not date types, so ordering them as text relies on the fixed
             * year-month-day layout seen in the sample.
             */
            public String endTime;
            public String createTime;
        }
    }
}
