/*
 * Milestone type list response. Each entry pairs a milestoneType code string with a name, plus an
 * isSelect flag that is not among the sample keys.
 */
package com.caltelio.bean;

import java.util.List;

public class DialogScreenBean {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"milestoneList":[{"milestoneType":"1","milestoneName":"项目立项"},{"milestoneType":"2","milestoneName":"项目指导意见"},{"milestoneType":"3","milestoneName":"项目指导意见"},{"milestoneType":"4","milestoneName":"验收结果"},{"milestoneType":"5","milestoneName":"关闭项目"},{"milestoneType":"6","milestoneName":"变更经理和发包人"},{"milestoneType":"7","milestoneName":"挂起项目"},{"milestoneType":"8","milestoneName":"暂停项目"},{"milestoneType":"9","milestoneName":"重启项目"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<MilestoneListBean> milestoneList;

        public static class MilestoneListBean {
            /**
             * milestoneType : 1
             * milestoneName : 项目立项
             */

            public String milestoneType;
            public String milestoneName;
            /**
             * Primitive boolean, so each entry starts unselected. The sample's types run 1 to 9 as
             * strings, so comparisons need string equality.
             */
            public  boolean  isSelect;
        }
    }
}
