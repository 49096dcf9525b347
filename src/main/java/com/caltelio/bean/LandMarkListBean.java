/*
 * Paged milestone list. re_value holds maxPage and milestoneList. Each milestone holds an id,
 * title, remake and creation time, and its own examineList of id and title pairs, two list levels
 * under re_value.
 */
package com.caltelio.bean;

import java.util.List;

public class LandMarkListBean {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"maxPage":10,"milestoneList":[{"milestoneId":"1","milestoneTitle":"milestoneTitle","milestoneRemake":"milestoneRemake","createTime":"createTime","examineList":[{"examineId":"1","examineTitle":"examineTitle"}]}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        /**
         * maxPage : 10
         * milestoneList : [{"milestoneId":"1","milestoneTitle":"milestoneTitle","milestoneRemake":"milestoneRemake","createTime":"createTime","examineList":[{"examineId":"1","examineTitle":"examineTitle"}]}]
         */

        public int maxPage;
        public List<MilestoneListBean> milestoneList;

        public class MilestoneListBean {
            /**
             * milestoneId : 1
             * milestoneTitle : milestoneTitle
             * milestoneRemake : milestoneRemake
             * createTime : createTime
             * examineList : [{"examineId":"1","examineTitle":"examineTitle"}]
             */

            public String milestoneId;
            public String milestoneTitle;
            public String milestoneRemake;
            public String createTime;
            /**
             * Belongs to this milestone only; the sample shows one entry with id 1.
             */
            public List<ExamineListBean> examineList;

            /**
             * Three levels of non-static inner classes: a standalone instance needs a
             * MilestoneListBean, which needs a ReValueBean, which needs a LandMarkListBean.
             */
            public class ExamineListBean {
                /**
                 * examineId : 1
                 * examineTitle : examineTitle
                 */

                public String examineId;
                public String examineTitle;
            }
        }
    }
}
