/*
 * Paged comment list. re_value carries commentCount, maxPage and commentList. Each comment holds
 * user name, text, phone, picture and time strings.
 */
package com.caltelio.bean;

import java.util.List;

public class Comment_List_Bean {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"commentCount":100,
                   "maxPage":10,
                   "commentList":[{"commentUserName":"评论人姓名",
                                  "commentText":"评论内容",
                                 "commentPhone":"电话号码",
                                 "commentPic":"图片地址",
                                 "createTime":"评论时间"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        /**
         * commentCount : 100
         * maxPage : 10
         * commentList : [{"commentUserName":"评论人姓名","commentText":"评论内容","commentPhone":"电话号码","commentPic":"图片地址","createTime":"评论时间"}]
         */

        public int commentCount;
        public int maxPage;
        /**
         * commentCount need not match this list's size: the sample gives 100 with a single entry
         * listed.
         */
        public List<CommentListBean> commentList;

        /**
         * Non-static inner class, so it needs an enclosing ReValueBean instance to be created
         * directly.
         */
        public class CommentListBean {

            /**
             * commentUserName : 评论人姓名
             * commentText : 评论内容
             * commentPhone : 电话号码
             * commentPic : 图片地址
             * createTime : 评论时间
             */

            public String commentUserName;
            public String commentText;
            public String commentPhone;
            public String commentPic;
            /**
             * Kept as a string, not a date type.
             */
            public String createTime;
        }
    }
}
