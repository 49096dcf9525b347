/*
 * re_value holds fbkList. Each feedback entry carries fbkId, fbkContent, fbkTime, recoveryContent
 * and recoveryTime, all as strings.
 */
package com.caltelio.bean;

import java.util.List;

public class LsFeedBackBeans {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"fbkList":[{"fbkId":"反馈ID","fbkContent":"反馈内容","fbkTime":"反馈时间(无则为空)","recoveryContent":"恢复内容(无则为空)","recoveryTime":"恢复时间(无则为空)"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<FbkListBean> fbkList;

        public static class FbkListBean {
            /**
             * fbkId : 反馈ID
             * fbkContent : 反馈内容
             * fbkTime : 反馈时间(无则为空)
             * recoveryContent : 恢复内容(无则为空)
             * recoveryTime : 恢复时间(无则为空)
             */

            public String fbkId;
            public String fbkContent;
            public String fbkTime;
            /**
             * The sample marks fbkTime, recoveryContent and recoveryTime as left empty when there
             * is none, so empty strings are expected here.
             */
            public String recoveryContent;
            public String recoveryTime;
        }
    }
}
