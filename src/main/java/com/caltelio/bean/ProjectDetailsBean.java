/*
 * Holds one project's full detail: tracking times, counts, flags, an extended detail block with
 * files, log entries, members and like data. Every nested class is inner and Serializable, so
 * serializing any of them also writes its enclosing instances up to the ProjectDetailsBean.
 * commentCount, shareCount and feedbackCount are ints defaulting to 0, while isMember and
 * isSupport are strings and isFollow is an int.
 */
package com.caltelio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 需求详情
 */
public class ProjectDetailsBean  implements Serializable{


    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    public class ReValueBean implements Serializable {

        public String trackStartTime;
        public String trackEndTime;
        public String initiatorPhone;
        public int commentCount;
        public String cityInfo;
        public List<LogListBean> logList;
        public String isMember;
        public String demandProfile;
        public String isSupport;
        public String createTime;
        public int shareCount;
        /**
         * Null unless it is filled, so reads of its fields must check it first.
         */
        public ProjectExDetail projectExDetail;
        public String initiatorName;
        public int isFollow;
        public LikeInfoBean likeInfo;
        public String totalScore;
        public int feedbackCount;
        public String projectName;
        public List<MemberListBean> memberList;

        /**
         * Holds customer, scale, card and plan strings plus the file list. Card figures such as
         * openedCard and estimatedOpenCard are strings too.
         */
        public class ProjectExDetail implements Serializable {

            public String custName;
            public List<FileInfos> fileInfos;
            public String netStandard;
            public String openedCard;
            public String custType;
            public String estimatedOpenCard;
            public String scene;
            public String signingScale;
            public String projectPlan;
            public String estimatedSize;
            public String projectCustDemand;
            public String projectCustIntroduce;
            public String projectBusModel;

            /**
             * Each file keeps its name, URL and id.
             */
            public class FileInfos implements Serializable {
                public String fileName;
                public String fileUrl;
                public String fileId;
            }
        }

        public class LogListBean implements Serializable {

            public String logDetails;
            public String createTime;
            public String logId;
        }

        public class MemberListBean implements Serializable {

            public String userPhone;
            public String userImg;
            public String userType;
            public String userName;
        }

        /**
         * Has the same shape as ProjectBraceBean's LikeInfoBean but is inner and Serializable. The
         * two types are not interchangeable, so values must be copied field by field.
         */
        public class LikeInfoBean implements Serializable {

            public int isLike;
            public int likeCount;
            public List<LikeListBean> likeList;

            public class LikeListBean implements Serializable {

                public String imgUrl;
                public String phone;
                public String userName;
            }
        }
    }
}
