/*
 * Paged list of support items. re_value holds maxPage and retSupList. Each item carries project
 * and support titles, a support id, a joined types string, a creation time string and a list of
 * per-type states.
 */
package com.caltelio.bean;

import java.util.List;

public class BraceCoordListBean {
    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"retSupList":[{"projectName":"项目名称",
                                "supportTitle":"AI智能交换机方案",
                                "supportId":"1",
                                "supportTypeList":[{"supThisState":"阅读方案"}],
                                "supportTypes":"申请方案、申请人员",
                                "createTime":"2022-06-02"}],
                   "maxPage":"10"
                   }
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {

        /**
         * projectName : 项目名称
         * supportTitle : AI智能交换机方案
         * supportId : 1
         * supportTypeList : [{"supThisState":"阅读方案"}]
         * supportTypes : 申请方案、申请人员
         * createTime : 2022-06-02
         */

        public int maxPage;
        public List<RetSupListBean> retSupList;

        /**
         * Non-static inner class of ReValueBean. A standalone instance needs an enclosing
         * ReValueBean, which in turn needs a BraceCoordListBean.
         */
        public class RetSupListBean {
            public String projectName;
            public String supportTitle;
            public String supportId;
            public String supportTypes;
            public String createTime;
            /**
             * Each entry holds a single supThisState string, one per state listed for the item.
             */
            public List<SupportTypeListBean> supportTypeList;

            public class SupportTypeListBean {
                public String supThisState;
            }
        }
    }

}
