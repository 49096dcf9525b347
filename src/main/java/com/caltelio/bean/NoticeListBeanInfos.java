/*
 * Holds a list of notice rows and an int maxPage inside the re_code/re_msg/re_value envelope. The
 * nested types are static, so each can be created without an outer instance.
 */
package com.caltelio.bean;

import java.util.List;

public class NoticeListBeanInfos {
    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        /**
         * Stays 0, and noticeList stays null, when they are never set.
         */
        public int maxPage;
        public List<NoticeListBean> noticeList;


        public static class NoticeListBean {
            public String isRead;
            public String noticeTitle;
            public String isTop;
            public String noticeTime;
            public String noticeId;
            public String initUserName;
        }
    }
}
