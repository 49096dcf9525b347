/*
 * Holds a page of approval entries with an int maxPage. Each entry carries approval, milestone,
 * project, customer and support identifiers and names as strings.
 */
package com.caltelio.bean;

import java.util.List;

public class ZcBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {

        /**
         * Stays 0 when unset, and approvalList stays null.
         */
        public int maxPage;
        public List<ApprovalListBean> approvalList;

        public class ApprovalListBean {

            public String approvalId;
            public String milestoneName;
            public String sponsorName;
            public String projectName;
            public String custName;
            public String milestoneId;
            public String createTime;
            public String supportType;
            public String supportId;
            public String approvalType;
        }
    }
}
