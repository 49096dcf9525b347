package com.caltelio.bean;

import java.util.List;

public class Fk_Bean {

    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"feedbackList":[{"feedbackId":"1",
     * "feedbackUserName":"反馈人",
     * "feedbackText":"反馈信息",
     * "feedbackCreateTime":"反馈时间",
     * "feedbackPhone":"反馈电话号码",
     * "feedbackImgPic":"反馈人头像",
     * "supportInfo":"支撑内容",
     * "fileList":[{"fileId":"1","fileName":"abc.png","fileUrl":"/uploads/img1.png"}]}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        public List<FeedbackListBean> feedbackList;

        /**
         * One feedback entry with its author, time, phone, avatar, support text and attached
         * files.
         */
        public static class FeedbackListBean {
            /**
             * feedbackId : 1
             * feedbackUserName : 反馈人
             * feedbackText : 反馈信息
             * feedbackCreateTime : 反馈时间
             * feedbackPhone : 反馈电话号码
             * feedbackImgPic : 反馈人头像
             * supportInfo : 支撑内容
             * fileList : [{"fileId":"1","fileName":"abc.png","fileUrl":"/uploads/img1.png"}]
             */

            public String feedbackId;
            public String feedbackUserName;
            public String feedbackText;
            /**
             * The creation time is held as text, exactly as sent.
             */
            public String feedbackCreateTime;
            public String feedbackPhone;
            public String feedbackImgPic;
            public String supportInfo;
            public List<FileListBean> fileList;

            /**
             * This class has the same three fields as the file beans elsewhere, but it is its own
             * type and is not interchangeable with them.
             */
            public static class FileListBean {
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
}
