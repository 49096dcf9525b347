/*
 * Holds a reply of code, message and one file record whose many fields, counts and times included,
 * are kept as strings, together with a list of label strings and a list of related entries with
 * their own names and counts.
 */
package com.caltelio.repository.bean;

public class ZskDetailsBeans {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;


    public class ReValueBean {

        public String id;
        public String filePdf;
        public String filePdfWater;
        public String fileImg;
        public String fileSize;
        public String fileVersion;
        public String fileDesc;
        public String fileOrder;
        public String parentId;
        public String fileName;
        /**
         * Both flags are strings, not booleans, so any test on them compares text.
         */
        public String isLike;
        public String isCollect;
        public String fileViewCount;
        public String fileDownloadCount;
        public String createUserName;
        public String createTime;
        public String updateTime;
        public String currentMenu;
        public String fileSuffix;
        public java.util.List<String> fileLabel;
        public java.util.List<RecommandListBean> recommandList;


        public class RecommandListBean {

            public String id;
            public String fileName;
            public String itemName;
            public String fileDownloadCount;
            public String fileViewCount;
        }
    }
}
