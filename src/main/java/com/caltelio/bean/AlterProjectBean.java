package com.caltelio.bean;

import java.util.List;

/**
 * Project edit response. The field names in ReValueBean follow the JSON keys in the sample above.
 */
public class AlterProjectBean {


    /**
     * re_code : 1
     * re_msg : 响应成功
     * re_value : {"projectName":"项目名称",
                   "custName":"项目客户名称",
                   "custType":"客户类型",
                   "cityInfo":"发起所在地市",
                   "projectBusModel":"项目拟开展的商业模式",
                   "projectCustDemand":"项目客户需求描述",
                   "demandProfile":"客户需求简介",
                   "projectCustIntroduce":"项目客户简介",
                   "projectPlan":"项目方案描述",
                   "estimatedOpenCard":"预计开卡量",
                   "estimatedSize":"预计体量",
                   "openedCard":"已开卡量",
                   "scene":"合作场景",
                   "netStandard":"入网单价标准",
                   "signingScale":"预计签约体量 (元)",
                   "fileInfos":[{"fileId":1,"fileName":"abc.png","fileUrl":"/uploads/img1.png"}]
                   }
     */

    public String re_code;
    public String re_msg;
    public ReValueBean re_value;

    /**
     * This class is static nested, so it can be created without an AlterProjectBean instance.
     */
    public static class ReValueBean {
        /**
         * projectName : 项目名称
         * custName : 项目客户名称
         * custType : 客户类型
         * cityInfo : 发起所在地市
         * projectBusModel : 项目拟开展的商业模式
         * projectCustDemand : 项目客户需求描述
         * demandProfile : 客户需求简介
         * projectCustIntroduce : 项目客户简介
         * projectPlan : 项目方案描述
         * estimatedOpenCard : 预计开卡量
         * estimatedSize : 预计体量
         * openedCard : 已开卡量
         * scene : 合作场景
         * netStandard : 入网单价标准
         * signingScale : 预计签约体量 (元)
         * fileInfos : [{"fileId":1,"fileName":"abc.png","fileUrl":"/uploads/img1.png"}]
         */

        public String projectName;
        public String custName;
        public String custType;
        public String cityInfo;
        public String projectBusModel;
        public String projectCustDemand;
        public String demandProfile;
        public String projectCustIntroduce;
        public String projectPlan;
        /**
         * estimatedOpenCard, estimatedSize, openedCard and signingScale are held as text, so parse
         * them before doing any arithmetic. signingScale is in yuan, per the sample.
         */
        public String estimatedOpenCard;
        public String estimatedSize;
        public String openedCard;
        public String scene;
        public String netStandard;
        public String signingScale;
        /**
         * Stays null unless the response fills it, so check it before iterating.
         */
        public List<FileInfosBean> fileInfos;

        public static class FileInfosBean {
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
