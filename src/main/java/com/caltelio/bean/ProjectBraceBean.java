/*
 * Holds a page of project entries with int maxCount and maxPage. Each entry carries project text
 * fields plus a likeInfo block with isLike, likeCount and each liker's name, phone and image. All
 * nested types are static, so any of them can be built without an outer instance.
 */
package com.caltelio.bean;

import java.util.List;

public class ProjectBraceBean {


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public static class ReValueBean {

        public int maxCount;
        public int maxPage;
        public List<ProjectInfoListBean> projectInfoList;

        public static class ProjectInfoListBean {

            public String projectTypeName;
            public String createTime;
            /**
             * Scene, City and Province start with capitals. The names are used exactly as written.
             */
            public String Scene;
            public String projectType;
            public String initiatorPhone;
            public String City;
            public String Province;
            public String projectName;
            public String totalScore;
            public String sponsorName;
            public String projectId;
            public LikeInfoBean likeInfo;
            public String initUserPhone;

            public static class LikeInfoBean {

                /**
                 * An int, 0 when unset, rather than a boolean.
                 */
                public int isLike;
                public int likeCount;
                public List<LikeListBean> likeList;

                public static class LikeListBean {

                    public String userName;
                    public String phone;
                    public String imgUrl;
                }
            }
        }
    }
}
