package com.caltelio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable throughout. Because the inner classes are non-static, serializing one file entry
 * also writes its enclosing ReValueBean and LogImageBean.
 */
public class LogImageBean implements Serializable {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"createUserName":"创建人","proCreateTime":"项目创建时间","projectName":"项目名称","logDetails":"拜访计划",
     * "startTime":"日志开始时间","endTime":"日志结束时间","filesList":[{"fileId":"文件id","fileName":"文件名称","fileUrl":"文件地址"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean implements Serializable {
        /**
         * createUserName : 创建人
         * proCreateTime : 项目创建时间
         * projectName : 项目名称
         * logDetails : 拜访计划
         * startTime : 日志开始时间
         * endTime : 日志结束时间
         * filesList : [{"fileId":"文件id","fileName":"文件名称","fileUrl":"文件地址"}]
         */

        public String createUserName;
        public String proCreateTime;
        public String projectName;
        public String logDetails;
        public String startTime;
        public String endTime;
        /**
         * Named filesList, not fileList, to match this key.
         */
        public List<FilesListBean> filesList;

        public class FilesListBean implements Serializable {
            /**
             * fileId : 文件id
             * fileName : 文件名称
             * fileUrl : 文件地址
             */

            public String fileId;
            public String fileName;
            public String fileUrl;
        }
    }
}
