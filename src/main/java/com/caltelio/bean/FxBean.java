/*
 * Share list response. re_value carries a shareCount int and shareList, each entry holding a user
 * name, phone, share time string and image address.
 */
package com.caltelio.bean;

import java.util.List;

public class FxBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"shareCount":100,"shareList":[{"userName":"分享人姓名","phone":"电话号码","shareTime":"2022-02-02","imgUrl":"头像图片地址"}]}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean {
        /**
         * shareCount : 100
         * shareList : [{"userName":"分享人姓名","phone":"电话号码","shareTime":"2022-02-02","imgUrl":"头像图片地址"}]
         */

        public int shareCount;
        /**
         * shareCount need not equal this list's size: the sample gives 100 with one entry.
         */
        public List<ShareListBean> shareList;

        public class ShareListBean {
            /**
             * userName : 分享人姓名
             * phone : 电话号码
             * shareTime : 2022-02-02
             * imgUrl : 头像图片地址
             */

            public String userName;
            public String phone;
            /**
             * A string, not a date type.
             */
            public String shareTime;
            public String imgUrl;
        }
    }
}
