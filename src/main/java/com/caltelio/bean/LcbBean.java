/*
 * Paged approval list. re_value holds maxPage and approvalList, whose entries carry an id, names,
 * a milestone, a creation time and an approval type, all as strings.
 */
package com.caltelio.bean;

import java.util.List;

public class LcbBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"maxPage":10,
                   "approvalList":[{"approvalId":"1","sponsorName":"最新审批人","projectName":"项目名称","custName":"客户名称","milestoneName":"里程碑名称","createTime":"审批创建时间","approvalType":"审批类型 1-里程碑审批、2-项目支撑、3-项目创建、4-分配专家、5-变更经理、6-关闭项目、7-挂起项目、8-暂停项目、9-重启"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        /**
         * maxPage : 10
         * approvalList : [{"approvalId":"1","sponsorName":"最新审批人","projectName":"项目名称","custName":"客户名称","milestoneName":"里程碑名称","createTime":"审批创建时间","approvalType":"审批类型 1-里程碑审批、2-项目支撑、3-项目创建、4-分配专家、5-变更经理、6-关闭项目、7-挂起项目、8-暂停项目、9-重启"}]
         */

        public int maxPage;
        public List<ApprovalListBean> approvalList;

        /**
         * Non-static inner class of ReValueBean; an instance needs an enclosing ReValueBean.
         */
        public class ApprovalListBean {
            /**
             * approvalId : 1
             * sponsorName : 最新审批人
             * projectName : 项目名称
             * custName : 客户名称
             * milestoneName : 里程碑名称
             * createTime : 审批创建时间
             * approvalType : 审批类型 1-里程碑审批、2-项目支撑、3-项目创建、4-分配专家、5-变更经理、6-关闭项目、7-挂起项目、8-暂停项目、9-重启
             */

            public String approvalId;
            public String sponsorName;
            public String projectName;
            public String custName;
            public String milestoneName;
            public String createTime;
            /**
             * A string code. The sample documents values 1 through 9, each naming a kind of
             * approval, so branches compare strings such as "1" and "9" rather than ints.
             */
            public String approvalType;
        }
    }
}
