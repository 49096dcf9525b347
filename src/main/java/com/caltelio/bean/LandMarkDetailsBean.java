/*
 * Details of one milestone. re_value holds the project id, title, remake text and creation time,
 * plus a list of attached files and a list of review entries. Each review entry keeps a name,
 * state, remark and update time as strings. All nested types are non-static inner classes, so each
 * instance needs an enclosing one.
 */
package com.caltelio.bean;

import java.util.List;

public class LandMarkDetailsBean {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"projectId":"1",
     * "milestoneTitle":"milestoneTitle",
     * "milestoneRemake":"milestoneRemake",
     * "createTime":"createTime",
     * "fileList":[{"fileId":"1","fileName":"abc.png","fileUrl":"/uploads/img1.png"}],
     * "examineInfoList":[{"approvalName":"approvalName","approvalState":"0","approvalRemake":"approvalRemake","updateTime":"updateTime"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        /**
         * projectId : 1
         * milestoneTitle : milestoneTitle
         * milestoneRemake : milestoneRemake
         * createTime : createTime
         * fileList : [{"fileId":"1","fileName":"abc.png","fileUrl":"/uploads/img1.png"}]
         * examineInfoList : [{"approvalName":"approvalName","approvalState":"0","approvalRemake":"approvalRemake","updateTime":"updateTime"}]
         */

        public String projectId;
        public String milestoneTitle;
        public String milestoneRemake;
        public String createTime;
        public List<FileListBean> fileList;
        /**
         * Kept separate from fileList; each review entry carries its own remark and time, in list
         * order.
         */
        public List<ExamineInfoListBean> examineInfoList;

        public class FileListBean {
            /**
             * fileId : 1
             * fileName : abc.png
             * fileUrl : /uploads/img1.png
             */

            public String fileId;
            public String fileName;
            public String fileUrl;
        }

        public class ExamineInfoListBean {
            /**
             * approvalName : approvalName
             * approvalState : 0
             * approvalRemake : approvalRemake
             * updateTime : updateTime
             */

            public String approvalName;
            /**
             * A string code, 0 in the sample, so it compares as text rather than as an int.
             */
            public String approvalState;
            public String approvalRemake;
            public String updateTime;
        }
    }
}
