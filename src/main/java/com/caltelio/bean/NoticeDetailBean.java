/*
 * Details of one notice. re_value wraps noticeInfo, which holds an id, title, content, sender,
 * collect state, time and type. It also holds a list of attached files, each with a name, address,
 * size and update time. Every field is a string, including the codes and the size, and all nested
 * types are static.
 */
package com.caltelio.bean;

import java.util.List;

public class NoticeDetailBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"noticeInfo":{"id":"1","noticeTitle":"通知标题","noticeContent":"通知内容",
     * "initUserName":"通知人","isCollect":"是否收藏：0-否，1-是",
     * "noticeTime":"通知时间（2022-02-02  20:02）","noticeType":"通知公告类型：1-政治，2-学习","fileList":[{"fileName":"公告通知.docx","fileUrl":"/uploads/公告通知.docx","fileSize":"27279","updateTime":"2022/4/28 11:12:06"}]}}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        /**
         * noticeInfo : {"id":"1","noticeTitle":"通知标题","noticeContent":"通知内容","initUserName":"通知人","isCollect":"是否收藏：0-否，1-是","noticeTime":"通知时间（2022-02-02  20:02）","noticeType":"通知公告类型：1-政治，2-学习","fileList":[{"fileName":"公告通知.docx","fileUrl":"/uploads/公告通知.docx","fileSize":"27279","updateTime":"2022/4/28 11:12:06"}]}
         */

        public NoticeInfoBean noticeInfo;

        public static class NoticeInfoBean {
            /**
             * id : 1
             * noticeTitle : 通知标题
             * noticeContent : 通知内容
             * initUserName : 通知人
             * isCollect : 是否收藏：0-否，1-是
             * noticeTime : 通知时间（2022-02-02  20:02）
             * noticeType : 通知公告类型：1-政治，2-学习
             * fileList : [{"fileName":"公告通知.docx","fileUrl":"/uploads/公告通知.docx","fileSize":"27279","updateTime":"2022/4/28 11:12:06"}]
             */

            public String id;
            public String noticeTitle;
            public String noticeContent;
            public String initUserName;
            /**
             * A string code; the sample documents 0 and 1, so checks compare text such as "1"
             * rather than a boolean.
             */
            public String isCollect;
            /**
             * One string holding both the date and the time in the sample.
             */
            public String noticeTime;
            /**
             * Also a string code, with 1 and 2 listed in the sample.
             */
            public String noticeType;
            public List<FileListBean> fileList;

            public static class FileListBean {
                /**
                 * fileName : 公告通知.docx
                 * fileUrl : /uploads/公告通知.docx
                 * fileSize : 27279
                 * updateTime : 2022/4/28 11:12:06
                 */

                public String fileName;
                public String fileUrl;
                /**
                 * Size as text, 27279 in the sample with no unit, so numeric use needs parsing.
                 */
                public String fileSize;
                public String updateTime;
            }
        }
    }
}
