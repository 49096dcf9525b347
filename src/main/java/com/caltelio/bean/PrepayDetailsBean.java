/*
 * Holds one prepaid record's detail: customer and party names, money amounts, dates, one attached
 * file and a list of task entries. Each task entry has a status, comment, time and user.
 */
package com.caltelio.bean;

import java.util.List;

/**
 *预存充值详情
 */
public class PrepayDetailsBean {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    /**
     * These are inner classes throughout, so each FileInfoBean and TaskListBean instance refers to
     * its enclosing ReValueBean.
     */
    public class ReValueBean {

        public FileInfoBean fileInfo;
        public String custName;
        /**
         * Amounts are strings, so arithmetic needs parsing first.
         */
        public String sumMoney;
        public String nameParty;
        public String amountOfUse;
        public String dateDeposit;
        public String taskId;
        public String userName;
        public String createTime;
        public List<TaskListBean> taskList;

        public class FileInfoBean {

            public String fileName;
            public String fileUrl;
        }

        public class TaskListBean {

            public String taskStatusName;
            public String taskComment;
            public String taskTime;
            public String taskUserName;
        }
    }
}
