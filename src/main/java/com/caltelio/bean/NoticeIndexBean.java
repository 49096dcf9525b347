/*
 * Holds notices in a re_code/re_msg/re_value envelope. re_value splits them into lunboList, whose
 * entries carry a fileUrl, a title and an id, and indexNoticeList, whose entries are full notice
 * rows. Every level is Serializable, so a whole tree can be written out.
 */
package com.caltelio.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeIndexBean  implements Serializable {

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    /**
     * The nested types are static, so each one can be created without a NoticeIndexBean instance.
     */
    public static  class ReValueBean implements Serializable {
        public List<LunboListBean> lunboList;
        public List<IndexNoticeListBean> indexNoticeList;

        public static class LunboListBean  implements Serializable{

            public String fileUrl;
            public String noticeTitle;
            public String noticeId;
        }

        public static class IndexNoticeListBean  implements Serializable{

            public String isTop;
            public String noticeTitle;
            public String noticeContent;
            public String initUserName;
            public String noticeTime;
            public String noticeId;
        }
    }
}
