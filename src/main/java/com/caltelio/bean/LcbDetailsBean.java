/*
 * One milestone record. re_value holds the project id, creation time, name, remake text and a list
 * of attached files, each file a trio of id, name and address strings.
 */
package com.caltelio.bean;

import java.util.List;

public class LcbDetailsBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"projectId":"1",
                   "createTime":"日期时间","milestoneName":"里程碑名称","remake":"里程碑备注",
                   "fileList":[{"fileId":"1","fileName":"abc.png","fileUrl":"/uploads/img1.png"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        /**
         * projectId : 1
         * createTime : 日期时间
         * milestoneName : 里程碑名称
         * remake : 里程碑备注
         * fileList : [{"fileId":"1","fileName":"abc.png","fileUrl":"/uploads/img1.png"}]
         */

        public String projectId;
        public String createTime;
        public String milestoneName;
        public String remake;
        public List<FileListBean> fileList;

        /**
         * Its own file type, distinct from the identically shaped file classes in other response
         * models, so a list of one cannot be assigned to a list of another.
         */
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
    }
}
