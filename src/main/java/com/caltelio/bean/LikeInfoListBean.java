/*
 * Like status response. re_value wraps likeInfo, which holds an isLike int, a likeCount int and
 * likeList of liker name, time, phone and image strings.
 */
package com.caltelio.bean;

import java.util.List;

public class LikeInfoListBean {


    /**
     * re_code : 1
     * re_msg : 已点赞
     * re_value : {"likeInfo":{"isLike":1,"likeCount":1,"likeList":[{"userName":"点赞人姓名","likeTime":"2022-06-07","phone":"电话号码","imgUrl":""}]}}
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {
        /**
         * likeInfo : {"isLike":1,"likeCount":1,"likeList":[{"userName":"点赞人姓名","likeTime":"2022-06-07","phone":"电话号码","imgUrl":""}]}
         */

        public LikeInfoBean likeInfo;

        /**
         * Static nested, so it can be built without an enclosing instance.
         */
        public static class LikeInfoBean {
            /**
             * isLike : 1
             * likeCount : 1
             * likeList : [{"userName":"点赞人姓名","likeTime":"2022-06-07","phone":"电话号码","imgUrl":""}]
             */

            public int isLike;
            /**
             * An int total that may differ from likeList's size; in the sample both are 1.
             */
            public int likeCount;
            public List<LikeListBean> likeList;

            public static class LikeListBean {
                /**
                 * userName : 点赞人姓名
                 * likeTime : 2022-06-07
                 * phone : 电话号码
                 * imgUrl :
                 */

                public String userName;
                public String likeTime;
                public String phone;
                /**
                 * Empty in the sample, so the image address can be an empty string, not only null.
                 */
                public String imgUrl;
            }
        }
    }
}
